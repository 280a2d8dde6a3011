/*
 * Gives typed access to the five text views of one sales-order line row layout, for use by a list
 * adapter. inflate builds the row with the parent's layout params, attaches it only on request,
 * and hands the root to bind. bind resolves each child by id in a fixed order, and builds the
 * binding only when all are found; otherwise it throws, naming the first missing id.
 */
package com.belleto.dealersalesapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belleto.dealersalesapp.R;

/**
 * Typed view references for model_feed_sales_order_details_item, whose root is a LinearLayout.
 * Every listed view must be present.
 */
public final class ModelFeedSalesOrderDetailsItemBinding {
  /**
   * The row root, returned by getRoot. Its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNetAmountFeedSOListDetailsItemModel;

  @NonNull
  public final TextView tvProductCodeFeedSOListDetailsItemModel;

  @NonNull
  public final TextView tvProductNameFeedSOListDetailsItemModel;

  /**
   * Looked up under the same name, R.id.tvProductSerialNoFeedOrderStatus, so renaming this view's
   * id in the layout means renaming the field and the lookup here too.
   */
  @NonNull
  public final TextView tvProductSerialNoFeedOrderStatus;

  @NonNull
  public final TextView tvTotalQtyFeedSOListDetailsItemModel;

  /**
   * Private; bind is the only caller, and calls it after every lookup succeeds.
   */
  private ModelFeedSalesOrderDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNetAmountFeedSOListDetailsItemModel,
      @NonNull TextView tvProductCodeFeedSOListDetailsItemModel,
      @NonNull TextView tvProductNameFeedSOListDetailsItemModel,
      @NonNull TextView tvProductSerialNoFeedOrderStatus,
      @NonNull TextView tvTotalQtyFeedSOListDetailsItemModel) {
    this.rootView = rootView;
    this.tvNetAmountFeedSOListDetailsItemModel = tvNetAmountFeedSOListDetailsItemModel;
    this.tvProductCodeFeedSOListDetailsItemModel = tvProductCodeFeedSOListDetailsItemModel;
    this.tvProductNameFeedSOListDetailsItemModel = tvProductNameFeedSOListDetailsItemModel;
    this.tvProductSerialNoFeedOrderStatus = tvProductSerialNoFeedOrderStatus;
    this.tvTotalQtyFeedSOListDetailsItemModel = tvTotalQtyFeedSOListDetailsItemModel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelFeedSalesOrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent=false here keeps inflate from adding the view, so the addView below is the
    // only attach. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.model_feed_sales_order_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelFeedSalesOrderDetailsItemBinding bind(@NonNull View rootView) {
    // Set before each lookup and left at the failing id when a lookup breaks out.
    int id;
    // A break from anywhere in this block skips the return and falls through to the throw.
    missingId: {
      // Order of checks: net amount, code, name, serial number, quantity. The first one absent is
      // the one reported.
      id = R.id.tvNetAmountFeedSOListDetailsItemModel;
      TextView tvNetAmountFeedSOListDetailsItemModel = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAmountFeedSOListDetailsItemModel == null) {
        break missingId;
      }

      id = R.id.tvProductCodeFeedSOListDetailsItemModel;
      TextView tvProductCodeFeedSOListDetailsItemModel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCodeFeedSOListDetailsItemModel == null) {
        break missingId;
      }

      id = R.id.tvProductNameFeedSOListDetailsItemModel;
      TextView tvProductNameFeedSOListDetailsItemModel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNameFeedSOListDetailsItemModel == null) {
        break missingId;
      }

      id = R.id.tvProductSerialNoFeedOrderStatus;
      TextView tvProductSerialNoFeedOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSerialNoFeedOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvTotalQtyFeedSOListDetailsItemModel;
      TextView tvTotalQtyFeedSOListDetailsItemModel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQtyFeedSOListDetailsItemModel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new ModelFeedSalesOrderDetailsItemBinding((LinearLayout) rootView,
          tvNetAmountFeedSOListDetailsItemModel, tvProductCodeFeedSOListDetailsItemModel,
          tvProductNameFeedSOListDetailsItemModel, tvProductSerialNoFeedOrderStatus,
          tvTotalQtyFeedSOListDetailsItemModel);
    }
    // Resolves the int id to a readable name such as
    // com.belleto.dealersalesapp:id/tvTotalQtyFeedSOListDetailsItemModel for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
