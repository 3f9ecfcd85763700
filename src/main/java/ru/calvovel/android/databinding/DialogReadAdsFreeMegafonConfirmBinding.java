/*
 * Binds the confirm layout's cancel button, submit button and description text to final fields
 * beneath a CardView root. The inflate overloads inflate the layout without attaching it, attach
 * it by hand if asked, and pass the root to bind. bind looks up the three children in a set order.
 * It returns a new instance only when all are found, and otherwise throws a NullPointerException
 * carrying the missing view's resource name. Callers then read the fields directly, since the
 * class holds no other state.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogReadAdsFreeMegafonConfirmBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Must be a MaterialButton in the layout, because bind assigns the found view to this type.
   */
  @NonNull
  public final MaterialButton btnCancelAdsFreeMegafonConfirmDialog;

  @NonNull
  public final MaterialButton btnSubmitAdsFreeMegafonConfirmDialog;

  @NonNull
  public final TextView tvDescriptionAdsFreeMegafonConfirmDialog;

  public DialogReadAdsFreeMegafonConfirmBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnCancelAdsFreeMegafonConfirmDialog,
      @NonNull MaterialButton btnSubmitAdsFreeMegafonConfirmDialog,
      @NonNull TextView tvDescriptionAdsFreeMegafonConfirmDialog) {
    this.rootView = rootView;
    this.btnCancelAdsFreeMegafonConfirmDialog = btnCancelAdsFreeMegafonConfirmDialog;
    this.btnSubmitAdsFreeMegafonConfirmDialog = btnSubmitAdsFreeMegafonConfirmDialog;
    this.tvDescriptionAdsFreeMegafonConfirmDialog = tvDescriptionAdsFreeMegafonConfirmDialog;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadAdsFreeMegafonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the card detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadAdsFreeMegafonConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when requested, addView below attaches the card, so bind
    // receives the card itself.
    View root = inflater.inflate(R.layout.dialog_read_ads_free_megafon_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadAdsFreeMegafonConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. After a break it therefore holds the id of the first
    // view not found, and that id names the exception.
    missingId: {
      id = R.id.btn_cancel_ads_free_megafon_confirm_dialog;
      MaterialButton btnCancelAdsFreeMegafonConfirmDialog = rootView.findViewById(id);
      if (btnCancelAdsFreeMegafonConfirmDialog == null) {
        break missingId;
      }

      id = R.id.btn_submit_ads_free_megafon_confirm_dialog;
      MaterialButton btnSubmitAdsFreeMegafonConfirmDialog = rootView.findViewById(id);
      if (btnSubmitAdsFreeMegafonConfirmDialog == null) {
        break missingId;
      }

      id = R.id.tv_description_ads_free_megafon_confirm_dialog;
      TextView tvDescriptionAdsFreeMegafonConfirmDialog = rootView.findViewById(id);
      if (tvDescriptionAdsFreeMegafonConfirmDialog == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root is cast to CardView, so a layout
      // with another top element throws ClassCastException here.
      return new DialogReadAdsFreeMegafonConfirmBinding((CardView) rootView,
          btnCancelAdsFreeMegafonConfirmDialog, btnSubmitAdsFreeMegafonConfirmDialog,
          tvDescriptionAdsFreeMegafonConfirmDialog);
    }
    // getResourceName expands the int id to package:type/entry. For example, a missing description
    // view gives a message ending in id/tv_description_ads_free_megafon_confirm_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
