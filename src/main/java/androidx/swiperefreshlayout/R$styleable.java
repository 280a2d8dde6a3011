/*
 * Holds the same arrays of attribute ids as the recyclerview class, plus one index into the
 * SwipeRefreshLayout array, which has a single entry.
 */
package androidx.swiperefreshlayout;

public final class R$styleable {
  public static final int[] ColorStateListItem;
  
  public static final int[] FontFamily;
  
  public static final int[] FontFamilyFont;
  
  public static final int[] GradientColor;
  
  public static final int[] GradientColorItem;
  
  /**
   * Index 0 is the only valid position, because SwipeRefreshLayout holds exactly one id.
   */
  public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0;
  
  public static final int[] SwipeRefreshLayout;
  
  static {
    ColorStateListItem = new int[] { 16843173, 16843551, 16844359, 2130903085, 2130903547 };
    FontFamily = new int[] { 2130903445, 2130903446, 2130903447, 2130903448, 2130903449, 2130903450, 2130903451 };
    FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903443, 2130903452, 2130903453, 2130903454, 2130904044 };
    GradientColor = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    GradientColorItem = new int[] { 16843173, 16844052 };
    // The single id here is what the index constant above selects.
    SwipeRefreshLayout = new int[] { 2130903901 };
  }
}
