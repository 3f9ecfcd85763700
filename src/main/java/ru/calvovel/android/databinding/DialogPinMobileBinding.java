/*
 * Binds the PIN dialog layout, whose card root holds an OK button, a close image and three text
 * views for title, description and code. The inflate overloads inflate the layout and pass its
 * root to bind. bind finds each required child by id, throws on the first missing one and
 * otherwise returns a set of references that cannot be reassigned.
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

public final class DialogPinMobileBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the rootView handed to bind, cast to CardView.
   */
  @NonNull public final CardView rootCardView;

  @NonNull public final MaterialButton btnPinMobileOk;

  @NonNull public final ImageView ivPinMobileClose;

  @NonNull public final TextView tvPinMobileCode;

  @NonNull public final TextView tvPinMobileDescription;

  @NonNull public final TextView tvPinMobileTitle;

  public DialogPinMobileBinding(@NonNull CardView rootCardView,
      @NonNull MaterialButton btnPinMobileOk, @NonNull ImageView ivPinMobileClose,
      @NonNull TextView tvPinMobileCode, @NonNull TextView tvPinMobileDescription,
      @NonNull TextView tvPinMobileTitle) {
    this.rootCardView = rootCardView;
    this.btnPinMobileOk = btnPinMobileOk;
    this.ivPinMobileClose = ivPinMobileClose;
    this.tvPinMobileCode = tvPinMobileCode;
    this.tvPinMobileDescription = tvPinMobileDescription;
    this.tvPinMobileTitle = tvPinMobileTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCardView;
  }

  @NonNull
  public static DialogPinMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so bind always receives the layout's own root. A
    // non-null parent only lends layout params here.
    View root = inflater.inflate(R.layout.dialog_pin_mobile, parent, false);
    // Needs a non-null parent when true, since the root is added by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinMobileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it names the view that was not
      // found. Lookups stop at the first miss.
      id = R.ViewIds.btn_pin_mobile_ok;
      MaterialButton btnPinMobileOk = ViewBindings.findChildViewById(rootView, id);
      if (btnPinMobileOk == null) {
        break missingId;
      }

      id = R.ViewIds.iv_pin_mobile_close;
      ImageView ivPinMobileClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPinMobileClose == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pin_mobile_code;
      TextView tvPinMobileCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPinMobileCode == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pin_mobile_description;
      TextView tvPinMobileDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPinMobileDescription == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pin_mobile_title;
      TextView tvPinMobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPinMobileTitle == null) {
        break missingId;
      }

      // Built only after all five children were found, so every field is non-null.
      return new DialogPinMobileBinding((CardView) rootView, btnPinMobileOk, ivPinMobileClose,
          tvPinMobileCode, tvPinMobileDescription, tvPinMobileTitle);
    }
    // Resolves the leftover id to its resource name and reports it in a NullPointerException
    // instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
