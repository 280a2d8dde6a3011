/*
 * Gives typed access to the three text views of one complaint row, in a form a list adapter can
 * create per row. inflate builds the row, optionally adds it to a parent, and passes the root to
 * bind. bind resolves each child by id and stops at the first one missing.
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
 * Typed view references for model_complain_list_item, whose root is a LinearLayout. Every listed
 * view must be present.
 */
public final class ModelComplainListItemBinding {
  /**
   * Exposed through getRoot; the cast in bind requires a LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvComplainDetailsItemModel;

  @NonNull
  public final TextView tvDateTimeItemModel;

  @NonNull
  public final TextView tvDealerDetailsItemModel;

  /**
   * Private; only bind constructs instances, and only once all three views are found.
   */
  private ModelComplainListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvComplainDetailsItemModel, @NonNull TextView tvDateTimeItemModel,
      @NonNull TextView tvDealerDetailsItemModel) {
    this.rootView = rootView;
    this.tvComplainDetailsItemModel = tvComplainDetailsItemModel;
    this.tvDateTimeItemModel = tvDateTimeItemModel;
    this.tvDealerDetailsItemModel = tvDealerDetailsItemModel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelComplainListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its type produce the row's layout params, while attachToParent=false
    // leaves attaching to the explicit addView below. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.model_complain_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelComplainListItemBinding bind(@NonNull View rootView) {
    // Records which id is being resolved, so the message after the labeled block names the view
    // that was missing.
    int id;
    missingId: {
      // Checked in this order; if several views are missing, only the first is reported.
      id = R.id.tvComplainDetailsItemModel;
      TextView tvComplainDetailsItemModel = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainDetailsItemModel == null) {
        break missingId;
      }

      id = R.id.tvDateTimeItemModel;
      TextView tvDateTimeItemModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeItemModel == null) {
        break missingId;
      }

      id = R.id.tvDealerDetailsItemModel;
      TextView tvDealerDetailsItemModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerDetailsItemModel == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ModelComplainListItemBinding((LinearLayout) rootView, tvComplainDetailsItemModel,
          tvDateTimeItemModel, tvDealerDetailsItemModel);
    }
    // Produces a name such as com.belleto.dealersalesapp:id/tvDateTimeItemModel for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
