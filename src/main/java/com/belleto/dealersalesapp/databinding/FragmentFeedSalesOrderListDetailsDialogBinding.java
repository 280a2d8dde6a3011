/*
 * Holds direct references to the views of the sales-order details dialog layout, so callers skip
 * repeated lookups. inflate builds the layout with no parent and hands its root to bind. bind
 * looks up each required child by id in a fixed order, and either builds the binding from all of
 * them or throws at the first one it cannot find. Fields are set once, in the private constructor,
 * so every instance has all its views non-null, and getRoot gives the LinearLayout to use as the
 * dialog's content.
 */
package com.belleto.dealersalesapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.belleto.dealersalesapp.R;

/**
 * Typed view references for fragment_feed_sales_order_list_details_dialog, whose root is a
 * LinearLayout. Every listed view must be present.
 */
public final class FragmentFeedSalesOrderListDetailsDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFeedSOListDetails;

  @NonNull
  public final TextView tvAreaFeedSOListDetails;

  @NonNull
  public final TextView tvCloseFeedSOListDetailsDialog;

  @NonNull
  public final TextView tvCustomerNameFeedSOListDetails;

  @NonNull
  public final TextView tvDeliveryLocationFeedSOListDetails;

  @NonNull
  public final TextView tvExpectedDeliveryDateFeedSOListDetails;

  @NonNull
  public final TextView tvOrderRefNoFeedSOListDetails;

  @NonNull
  public final TextView tvRegionFeedSOListDetails;

  @NonNull
  public final TextView tvRemarksFeedSOListDetails;

  @NonNull
  public final TextView tvRequestDateFeedSOListDetails;

  @NonNull
  public final TextView tvSalesPersonFeedSOListDetails;

  @NonNull
  public final TextView tvTotalNetAmountFeedSOListDetails;

  @NonNull
  public final TextView tvTotalSOQuantityFeedSOListDetails;

  private FragmentFeedSalesOrderListDetailsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFeedSOListDetails, @NonNull TextView tvAreaFeedSOListDetails,
      @NonNull TextView tvCloseFeedSOListDetailsDialog,
      @NonNull TextView tvCustomerNameFeedSOListDetails,
      @NonNull TextView tvDeliveryLocationFeedSOListDetails,
      @NonNull TextView tvExpectedDeliveryDateFeedSOListDetails,
      @NonNull TextView tvOrderRefNoFeedSOListDetails, @NonNull TextView tvRegionFeedSOListDetails,
      @NonNull TextView tvRemarksFeedSOListDetails,
      @NonNull TextView tvRequestDateFeedSOListDetails,
      @NonNull TextView tvSalesPersonFeedSOListDetails,
      @NonNull TextView tvTotalNetAmountFeedSOListDetails,
      @NonNull TextView tvTotalSOQuantityFeedSOListDetails) {
    this.rootView = rootView;
    this.rvFeedSOListDetails = rvFeedSOListDetails;
    this.tvAreaFeedSOListDetails = tvAreaFeedSOListDetails;
    this.tvCloseFeedSOListDetailsDialog = tvCloseFeedSOListDetailsDialog;
    this.tvCustomerNameFeedSOListDetails = tvCustomerNameFeedSOListDetails;
    this.tvDeliveryLocationFeedSOListDetails = tvDeliveryLocationFeedSOListDetails;
    this.tvExpectedDeliveryDateFeedSOListDetails = tvExpectedDeliveryDateFeedSOListDetails;
    this.tvOrderRefNoFeedSOListDetails = tvOrderRefNoFeedSOListDetails;
    this.tvRegionFeedSOListDetails = tvRegionFeedSOListDetails;
    this.tvRemarksFeedSOListDetails = tvRemarksFeedSOListDetails;
    this.tvRequestDateFeedSOListDetails = tvRequestDateFeedSOListDetails;
    this.tvSalesPersonFeedSOListDetails = tvSalesPersonFeedSOListDetails;
    this.tvTotalNetAmountFeedSOListDetails = tvTotalNetAmountFeedSOListDetails;
    this.tvTotalSOQuantityFeedSOListDetails = tvTotalSOQuantityFeedSOListDetails;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedSalesOrderListDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not resolved against any container;
    // the caller supplies layout params when it places the view, for example as dialog content.
    View root = inflater.inflate(R.layout.fragment_feed_sales_order_list_details_dialog, null, false);
    return bind(root);
  }

  @NonNull
  public static FragmentFeedSalesOrderListDetailsDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the message below names
    // exactly the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. A successful pass
    // always returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookups run in this order and stop at the first missing view. If several views are absent,
      // only the first one is reported, and rvFeedSOListDetails is checked first.
      id = R.id.rvFeedSOListDetails;
      RecyclerView rvFeedSOListDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedSOListDetails == null) {
        break missingId;
      }

      id = R.id.tvAreaFeedSOListDetails;
      TextView tvAreaFeedSOListDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaFeedSOListDetails == null) {
        break missingId;
      }

      id = R.id.tvCloseFeedSOListDetailsDialog;
      TextView tvCloseFeedSOListDetailsDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseFeedSOListDetailsDialog == null) {
        break missingId;
      }

      id = R.id.tvCustomerNameFeedSOListDetails;
      TextView tvCustomerNameFeedSOListDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNameFeedSOListDetails == null) {
        break missingId;
      }

      id = R.id.tvDeliveryLocationFeedSOListDetails;
      TextView tvDeliveryLocationFeedSOListDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryLocationFeedSOListDetails == null) {
        break missingId;
      }

      id = R.id.tvExpectedDeliveryDateFeedSOListDetails;
      TextView tvExpectedDeliveryDateFeedSOListDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedDeliveryDateFeedSOListDetails == null) {
        break missingId;
      }

      id = R.id.tvOrderRefNoFeedSOListDetails;
      TextView tvOrderRefNoFeedSOListDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRefNoFeedSOListDetails == null) {
        break missingId;
      }

      id = R.id.tvRegionFeedSOListDetails;
      TextView tvRegionFeedSOListDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionFeedSOListDetails == null) {
        break missingId;
      }

      id = R.id.tvRemarksFeedSOListDetails;
      TextView tvRemarksFeedSOListDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksFeedSOListDetails == null) {
        break missingId;
      }

      id = R.id.tvRequestDateFeedSOListDetails;
      TextView tvRequestDateFeedSOListDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDateFeedSOListDetails == null) {
        break missingId;
      }

      id = R.id.tvSalesPersonFeedSOListDetails;
      TextView tvSalesPersonFeedSOListDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesPersonFeedSOListDetails == null) {
        break missingId;
      }

      id = R.id.tvTotalNetAmountFeedSOListDetails;
      TextView tvTotalNetAmountFeedSOListDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNetAmountFeedSOListDetails == null) {
        break missingId;
      }

      id = R.id.tvTotalSOQuantityFeedSOListDetails;
      TextView tvTotalSOQuantityFeedSOListDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSOQuantityFeedSOListDetails == null) {
        break missingId;
      }

      // All thirteen children were found. A root that is not a LinearLayout fails only at this
      // cast, after every child has been resolved.
      return new FragmentFeedSalesOrderListDetailsDialogBinding((LinearLayout) rootView,
          rvFeedSOListDetails, tvAreaFeedSOListDetails, tvCloseFeedSOListDetailsDialog,
          tvCustomerNameFeedSOListDetails, tvDeliveryLocationFeedSOListDetails,
          tvExpectedDeliveryDateFeedSOListDetails, tvOrderRefNoFeedSOListDetails,
          tvRegionFeedSOListDetails, tvRemarksFeedSOListDetails, tvRequestDateFeedSOListDetails,
          tvSalesPersonFeedSOListDetails, tvTotalNetAmountFeedSOListDetails,
          tvTotalSOQuantityFeedSOListDetails);
    }
    // getResourceName turns the int id into package:type/name form. If tvRegionFeedSOListDetails
    // were absent, the message would read "Missing required view with ID:
    // com.belleto.dealersalesapp:id/tvRegionFeedSOListDetails".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. The failure surfaces when bind is
    // called, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
