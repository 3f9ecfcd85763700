/*
 * Holds typed references to the views of the referal_discount_dialog layout under a CardView root:
 * a close image, an error text, an editable link field and three CircleButton instances. The
 * inflate overloads inflate unattached, add the root to the parent if asked, and hand it to bind.
 * bind looks up all six children by id before calling the constructor. A missing child stops the
 * lookups and becomes a NullPointerException naming its resource.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.CircleButton;

public final class ReferalDiscountDialogBinding implements ViewBinding {

  @NonNull public final CardView rootView;

  @NonNull public final ImageView dialogCloseBtn;

  @NonNull public final TextView errorTextMessage;

  @NonNull public final CircleButton okButton;

  @NonNull public final EditText refLink;

  @NonNull public final CircleButton twButton;

  @NonNull public final CircleButton vkButton;

  public ReferalDiscountDialogBinding(@NonNull CardView rootView,
      @NonNull ImageView dialogCloseBtn, @NonNull TextView errorTextMessage,
      @NonNull CircleButton okButton, @NonNull EditText refLink, @NonNull CircleButton twButton,
      @NonNull CircleButton vkButton) {
    this.rootView = rootView;
    this.dialogCloseBtn = dialogCloseBtn;
    this.errorTextMessage = errorTextMessage;
    this.okButton = okButton;
    this.refLink = refLink;
    this.twButton = twButton;
    this.vkButton = vkButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferalDiscountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferalDiscountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.referal_discount_dialog, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferalDiscountDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and each miss breaks out of this block with id left at the
    // id that failed, which is how the message after the block identifies it.
    missingId: {
      id = R.id.dialog_close_btn;
      ImageView dialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.error_text_message;
      TextView errorTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorTextMessage == null) {
        break missingId;
      }

      id = R.id.ok_button;
      CircleButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.ref_link;
      EditText refLink = ViewBindings.findChildViewById(rootView, id);
      if (refLink == null) {
        break missingId;
      }

      id = R.id.tw_button;
      CircleButton twButton = ViewBindings.findChildViewById(rootView, id);
      if (twButton == null) {
        break missingId;
      }

      id = R.id.vk_button;
      CircleButton vkButton = ViewBindings.findChildViewById(rootView, id);
      if (vkButton == null) {
        break missingId;
      }

      // The root must really be a CardView, or this cast throws ClassCastException before any
      // binding exists.
      return new ReferalDiscountDialogBinding((CardView) rootView, dialogCloseBtn,
          errorTextMessage, okButton, refLink, twButton, vkButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
