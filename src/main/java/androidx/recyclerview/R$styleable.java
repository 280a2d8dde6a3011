/*
 * Holds arrays of attribute ids for styled lookups, plus int indexes into the RecyclerView array.
 * Each index constant names a position in that array, so reading a styled value at
 * RecyclerView_spanCount (10) gets the value for the array's eleventh entry. The four other arrays
 * hold the same values as the arrays of the same names in the swiperefreshlayout class.
 */
package androidx.recyclerview;

public final class R$styleable {
  public static final int[] ColorStateListItem;
  
  public static final int[] FontFamily;
  
  public static final int[] FontFamilyFont;
  
  public static final int[] GradientColor;
  
  public static final int[] GradientColorItem;
  
  public static final int[] RecyclerView;
  
  /**
   * It is a blank final, assigned in the static block, so it is 1 once the class is initialized,
   * which points at the second entry of RecyclerView.
   */
  public static final int RecyclerView_android_clipToPadding;
  
  public static final int RecyclerView_android_descendantFocusability;
  
  public static final int RecyclerView_android_orientation = 0;
  
  public static final int RecyclerView_fastScrollEnabled = 3;
  
  public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
  
  public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
  
  public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
  
  public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
  
  public static final int RecyclerView_layoutManager = 8;
  
  public static final int RecyclerView_reverseLayout = 9;
  
  public static final int RecyclerView_spanCount = 10;
  
  public static final int RecyclerView_stackFromEnd = 11;
  
  static {
    // Because these two blank finals are set here and not at the declaration, their values only
    // exist after class initialization, unlike the constants declared with a value.
    RecyclerView_android_clipToPadding = 1;
    RecyclerView_android_descendantFocusability = 2;
    ColorStateListItem = new int[] { 16843173, 16843551, 16844359, 2130903085, 2130903547 };
    FontFamily = new int[] { 2130903445, 2130903446, 2130903447, 2130903448, 2130903449, 2130903450, 2130903451 };
    FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903443, 2130903452, 2130903453, 2130903454, 2130904044 };
    GradientColor = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    GradientColorItem = new int[] { 16843173, 16844052 };
    // There are twelve ids, so the index constants cover 0 through 11 with no gaps; reordering
    // this array would make every index constant point at the wrong value.
    RecyclerView = new int[] { 16842948, 16842987, 16842993, 2130903416, 2130903417, 2130903418, 2130903419, 2130903420, 2130903555, 2130903815, 2130903861, 2130903872 };
  }
}
