/*
 * Binds the write-support dialog layout, a CardView root, to four typed children: a
 * MaterialButton, a close image and two texts for title and description. Both inflate overloads
 * build the tree from dialog_write_support and delegate to bind. bind is also usable alone on a
 * tree inflated elsewhere. It checks the children in field order and throws with the resource name
 * of the first one missing.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;
import ru.calvovel.android.R.ViewIds;

public final class DialogWriteSupportBinding implements ViewBinding {
  /**
   * The root as cast in bind; getRoot hands back this same CardView.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton btnWriteSupportDialog;

  /**
   * An ImageView, not a button; any click handling is attached to it from outside this binding.
   */
  @NonNull
  public final ImageView ivSupportDialogClose;

  @NonNull
  public final TextView tvDescriptionWriteSupport;

  @NonNull
  public final TextView tvTitleWriteSupport;

  public DialogWriteSupportBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnWriteSupportDialog, @NonNull ImageView ivSupportDialogClose,
      @NonNull TextView tvDescriptionWriteSupport, @NonNull TextView tvTitleWriteSupport) {
    this.rootView = rootView;
    this.btnWriteSupportDialog = btnWriteSupportDialog;
    this.ivSupportDialogClose = ivSupportDialogClose;
    this.tvDescriptionWriteSupport = tvDescriptionWriteSupport;
    this.tvTitleWriteSupport = tvTitleWriteSupport;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWriteSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step. Attaching is decided by
    // attachToParent below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_write_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteSupportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Breaking out leaves id set to the view that was not found, so the error lines can name it.
    // The return inside the block is reached only when all four lookups succeed.
    missingId: {
      id = ViewIds.btn_write_support_dialog;
      MaterialButton btnWriteSupportDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteSupportDialog == null) {
        break missingId;
      }

      id = ViewIds.iv_support_dialog_close;
      ImageView ivSupportDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportDialogClose == null) {
        break missingId;
      }

      id = ViewIds.tv_description_write_support;
      TextView tvDescriptionWriteSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionWriteSupport == null) {
        break missingId;
      }

      id = ViewIds.tv_title_write_support;
      TextView tvTitleWriteSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWriteSupport == null) {
        break missingId;
      }

      // A root of any type other than CardView makes this cast throw ClassCastException instead of
      // producing the missing-view message.
      return new DialogWriteSupportBinding((CardView) rootView, btnWriteSupportDialog,
          ivSupportDialogClose, tvDescriptionWriteSupport, tvTitleWriteSupport);
    }
    // For example, if iv_support_dialog_close is absent but the button exists, the message names
    // iv_support_dialog_close, and the two text lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
