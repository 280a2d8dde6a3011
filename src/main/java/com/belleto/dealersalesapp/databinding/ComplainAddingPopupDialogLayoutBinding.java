/*
 * Binds the complain_adding_popup_dialog_layout layout, whose root is a CardView, to nine typed
 * view references. The single inflate method inflates without attaching, optionally adds the
 * result to the parent, and hands it to bind. bind looks up each child ID in turn and either
 * builds the binding or throws a NullPointerException naming the first missing ID.
 */
package com.belleto.dealersalesapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.belleto.dealersalesapp.R;

/**
 * Every field is final and set once by the private constructor, so a binding always refers to the
 * views of the one root it was built from.
 */
public final class ComplainAddingPopupDialogLayoutBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnComplainSave;

  /**
   * Declared as TextView despite its name, so callers get TextView methods only. If the view under
   * this ID were not a TextView, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final TextView imgCloseComplainPopup;

  @NonNull
  public final LinearLayoutCompat layoutComplainWritingDialog;

  @NonNull
  public final LinearLayoutCompat layoutErrorComplainDialog;

  @NonNull
  public final LinearLayout layoutTitleAndCloseBtnFPADialog;

  @NonNull
  public final TextView tvComplainDialogWarning;

  /**
   * The only editable field in this binding: it is an EditText, while the other tv-prefixed fields
   * are plain TextView.
   */
  @NonNull
  public final EditText tvComplainWritingDialog;

  @NonNull
  public final TextView tvDealerCodeComplainPopUp;

  @NonNull
  public final TextView tvDealerNameComplainPopUp;

  /**
   * Called only from bind after every lookup has returned non-null; it performs no checks itself.
   */
  private ComplainAddingPopupDialogLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnComplainSave, @NonNull TextView imgCloseComplainPopup,
      @NonNull LinearLayoutCompat layoutComplainWritingDialog,
      @NonNull LinearLayoutCompat layoutErrorComplainDialog,
      @NonNull LinearLayout layoutTitleAndCloseBtnFPADialog,
      @NonNull TextView tvComplainDialogWarning, @NonNull EditText tvComplainWritingDialog,
      @NonNull TextView tvDealerCodeComplainPopUp, @NonNull TextView tvDealerNameComplainPopUp) {
    this.rootView = rootView;
    this.btnComplainSave = btnComplainSave;
    this.imgCloseComplainPopup = imgCloseComplainPopup;
    this.layoutComplainWritingDialog = layoutComplainWritingDialog;
    this.layoutErrorComplainDialog = layoutErrorComplainDialog;
    this.layoutTitleAndCloseBtnFPADialog = layoutTitleAndCloseBtnFPADialog;
    this.tvComplainDialogWarning = tvComplainDialogWarning;
    this.tvComplainWritingDialog = tvComplainWritingDialog;
    this.tvDealerCodeComplainPopUp = tvDealerCodeComplainPopUp;
    this.tvDealerNameComplainPopUp = tvDealerNameComplainPopUp;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplainAddingPopupDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the CardView itself rather than the parent.
    // The parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.complain_adding_popup_dialog_layout, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a CardView holding all nine IDs below it. The lookups run in field
   * order and stop at the first miss.
   */
  @NonNull
  public static ComplainAddingPopupDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A failed check breaks out past the return to the throw. For example, a missing
    // tvComplainWritingDialog breaks at the seventh lookup, so the message names that ID and the
    // later IDs are never searched.
    missingId: {
      id = R.id.btnComplainSave;
      AppCompatButton btnComplainSave = ViewBindings.findChildViewById(rootView, id);
      if (btnComplainSave == null) {
        break missingId;
      }

      id = R.id.imgCloseComplainPopup;
      TextView imgCloseComplainPopup = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseComplainPopup == null) {
        break missingId;
      }

      id = R.id.layoutComplainWritingDialog;
      LinearLayoutCompat layoutComplainWritingDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutComplainWritingDialog == null) {
        break missingId;
      }

      id = R.id.layoutErrorComplainDialog;
      LinearLayoutCompat layoutErrorComplainDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorComplainDialog == null) {
        break missingId;
      }

      id = R.id.layoutTitleAndCloseBtnFPADialog;
      LinearLayout layoutTitleAndCloseBtnFPADialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleAndCloseBtnFPADialog == null) {
        break missingId;
      }

      id = R.id.tvComplainDialogWarning;
      TextView tvComplainDialogWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainDialogWarning == null) {
        break missingId;
      }

      id = R.id.tvComplainWritingDialog;
      EditText tvComplainWritingDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainWritingDialog == null) {
        break missingId;
      }

      id = R.id.tvDealerCodeComplainPopUp;
      TextView tvDealerCodeComplainPopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerCodeComplainPopUp == null) {
        break missingId;
      }

      id = R.id.tvDealerNameComplainPopUp;
      TextView tvDealerNameComplainPopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerNameComplainPopUp == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast to CardView is the last check and
      // fails with ClassCastException for any other root type.
      return new ComplainAddingPopupDialogLayoutBinding((CardView) rootView, btnComplainSave,
          imgCloseComplainPopup, layoutComplainWritingDialog, layoutErrorComplainDialog,
          layoutTitleAndCloseBtnFPADialog, tvComplainDialogWarning, tvComplainWritingDialog,
          tvDealerCodeComplainPopUp, tvDealerNameComplainPopUp);
    }
    // getResourceName gives the full resource name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
