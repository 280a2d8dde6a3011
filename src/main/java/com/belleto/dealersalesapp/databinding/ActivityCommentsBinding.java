/*
 * Binds the activity_comments layout to typed view references. Both inflate overloads inflate the
 * layout without attaching it, optionally add it to the given parent, and pass the inflated root
 * to bind. bind looks up fourteen child views by ID in a fixed order. It either builds the binding
 * or throws a NullPointerException naming the first ID it could not find. The constructor is
 * private, so every instance comes from bind with all references non-null and fixed for its
 * lifetime.
 */
package com.belleto.dealersalesapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.belleto.dealersalesapp.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds one public final field per bound view. The field names follow the resource IDs in camel
 * case, so img_noData_ComplainList becomes imgNoDataComplainList and tv_noData_ComplainList
 * becomes tvNoDataComplainList.
 */
public final class ActivityCommentsBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton btnAddComplain;

  @NonNull
  public final AppCompatButton btnRetryComplainList;

  @NonNull
  public final LinearLayoutCompat filterDateComplainListSummary;

  @NonNull
  public final ImageView imgNoDataComplainList;

  @NonNull
  public final LinearLayout layoutNoDataComplainList;

  @NonNull
  public final RecyclerView rvComplainList;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshRvComplainList;

  @NonNull
  public final AppCompatAutoCompleteTextView tieFromDateComplainListFilte;

  @NonNull
  public final AppCompatAutoCompleteTextView tieToDateComplainListFilte;

  @NonNull
  public final TextInputLayout tilFromDateComplainListFilte;

  @NonNull
  public final TextInputLayout tilToDateComplainListFilte;

  @NonNull
  public final Toolbar toolbarAddComplainList;

  @NonNull
  public final TextView tvInternetCheckComplainList;

  @NonNull
  public final TextView tvNoDataComplainList;

  /**
   * Stores the references as given and performs no checks of its own; bind calls it only after
   * every lookup has returned non-null.
   */
  private ActivityCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton btnAddComplain,
      @NonNull AppCompatButton btnRetryComplainList,
      @NonNull LinearLayoutCompat filterDateComplainListSummary,
      @NonNull ImageView imgNoDataComplainList, @NonNull LinearLayout layoutNoDataComplainList,
      @NonNull RecyclerView rvComplainList,
      @NonNull SwipeRefreshLayout swipeToRefreshRvComplainList,
      @NonNull AppCompatAutoCompleteTextView tieFromDateComplainListFilte,
      @NonNull AppCompatAutoCompleteTextView tieToDateComplainListFilte,
      @NonNull TextInputLayout tilFromDateComplainListFilte,
      @NonNull TextInputLayout tilToDateComplainListFilte, @NonNull Toolbar toolbarAddComplainList,
      @NonNull TextView tvInternetCheckComplainList, @NonNull TextView tvNoDataComplainList) {
    this.rootView = rootView;
    this.btnAddComplain = btnAddComplain;
    this.btnRetryComplainList = btnRetryComplainList;
    this.filterDateComplainListSummary = filterDateComplainListSummary;
    this.imgNoDataComplainList = imgNoDataComplainList;
    this.layoutNoDataComplainList = layoutNoDataComplainList;
    this.rvComplainList = rvComplainList;
    this.swipeToRefreshRvComplainList = swipeToRefreshRvComplainList;
    this.tieFromDateComplainListFilte = tieFromDateComplainListFilte;
    this.tieToDateComplainListFilte = tieToDateComplainListFilte;
    this.tilFromDateComplainListFilte = tilFromDateComplainListFilte;
    this.tilToDateComplainListFilte = tilToDateComplainListFilte;
    this.toolbarAddComplainList = toolbarAddComplainList;
    this.tvInternetCheckComplainList = tvInternetCheckComplainList;
    this.tvNoDataComplainList = tvNoDataComplainList;
  }

  /**
   * Returns the same root view that was inflated or passed to bind.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, the same as calling the three-argument form with
   * null and false.
   */
  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes LayoutInflater return the new layout root rather than the
    // parent, so bind always receives the inflated view. The parent is still used to build the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.activity_comments, parent, false);
    // Attaching is done by hand here; passing true with a null parent throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout containing all fourteen IDs below it. A missing ID
   * throws NullPointerException, and a root of another type fails at the final cast with
   * ClassCastException.
   */
  @NonNull
  public static ActivityCommentsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A break leaves the labelled block, skips the return, and falls through to the throw with id
    // still holding the ID that failed. For example, if btnAddComplain is found but
    // btnRetryComplainList is not, the block exits at the second check and the message names
    // R.id.btnRetryComplainList.
    missingId: {
      id = R.id.btnAddComplain;
      ExtendedFloatingActionButton btnAddComplain = ViewBindings.findChildViewById(rootView, id);
      if (btnAddComplain == null) {
        break missingId;
      }

      id = R.id.btnRetryComplainList;
      AppCompatButton btnRetryComplainList = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryComplainList == null) {
        break missingId;
      }

      id = R.id.filterDateComplainListSummary;
      LinearLayoutCompat filterDateComplainListSummary = ViewBindings.findChildViewById(rootView, id);
      if (filterDateComplainListSummary == null) {
        break missingId;
      }

      id = R.id.img_noData_ComplainList;
      ImageView imgNoDataComplainList = ViewBindings.findChildViewById(rootView, id);
      if (imgNoDataComplainList == null) {
        break missingId;
      }

      id = R.id.layoutNoDataComplainList;
      LinearLayout layoutNoDataComplainList = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataComplainList == null) {
        break missingId;
      }

      id = R.id.rvComplainList;
      RecyclerView rvComplainList = ViewBindings.findChildViewById(rootView, id);
      if (rvComplainList == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshRvComplainList;
      SwipeRefreshLayout swipeToRefreshRvComplainList = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshRvComplainList == null) {
        break missingId;
      }

      id = R.id.tieFromDateComplainListFilte;
      AppCompatAutoCompleteTextView tieFromDateComplainListFilte = ViewBindings.findChildViewById(rootView, id);
      if (tieFromDateComplainListFilte == null) {
        break missingId;
      }

      id = R.id.tieToDateComplainListFilte;
      AppCompatAutoCompleteTextView tieToDateComplainListFilte = ViewBindings.findChildViewById(rootView, id);
      if (tieToDateComplainListFilte == null) {
        break missingId;
      }

      id = R.id.tilFromDateComplainListFilte;
      TextInputLayout tilFromDateComplainListFilte = ViewBindings.findChildViewById(rootView, id);
      if (tilFromDateComplainListFilte == null) {
        break missingId;
      }

      id = R.id.tilToDateComplainListFilte;
      TextInputLayout tilToDateComplainListFilte = ViewBindings.findChildViewById(rootView, id);
      if (tilToDateComplainListFilte == null) {
        break missingId;
      }

      id = R.id.toolbarAddComplainList;
      Toolbar toolbarAddComplainList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddComplainList == null) {
        break missingId;
      }

      id = R.id.tvInternetCheckComplainList;
      TextView tvInternetCheckComplainList = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetCheckComplainList == null) {
        break missingId;
      }

      id = R.id.tv_noData_ComplainList;
      TextView tvNoDataComplainList = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataComplainList == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The argument order must match the
      // constructor's parameter order, because several adjacent parameters share a type and a swap
      // would still compile.
      return new ActivityCommentsBinding((ConstraintLayout) rootView, btnAddComplain,
          btnRetryComplainList, filterDateComplainListSummary, imgNoDataComplainList,
          layoutNoDataComplainList, rvComplainList, swipeToRefreshRvComplainList,
          tieFromDateComplainListFilte, tieToDateComplainListFilte, tilFromDateComplainListFilte,
          tilToDateComplainListFilte, toolbarAddComplainList, tvInternetCheckComplainList,
          tvNoDataComplainList);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
