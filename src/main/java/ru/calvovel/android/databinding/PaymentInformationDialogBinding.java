/*
 * Inflates payment_information_dialog and keeps typed references to its card root, action button,
 * image and two text views. Both inflate overloads end in bind. bind looks the four children up in
 * order and constructs the binding only if every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id; a root other than a CardView fails at the
 * cast.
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

public final class PaymentInformationDialogBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final MaterialButton actionBtn;

  @NonNull
  public final ImageView dialogImg;

  @NonNull
  public final TextView errorTextMessage;

  @NonNull
  public final TextView textInfo;

  public PaymentInformationDialogBinding(@NonNull CardView root,
      @NonNull MaterialButton actionBtn, @NonNull ImageView dialogImg,
      @NonNull TextView errorTextMessage, @NonNull TextView textInfo) {
    this.root = root;
    this.actionBtn = actionBtn;
    this.dialogImg = dialogImg;
    this.errorTextMessage = errorTextMessage;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static PaymentInformationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentInformationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params. It is attached by hand when
    // asked, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.payment_information_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentInformationDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The same ids as the login dialog layout are reused here apart from dialog_img, so this
      // bind only accepts layouts that contain all four.
      id = R.id.action_btn;
      MaterialButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.dialog_img;
      ImageView dialogImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogImg == null) {
        break missingId;
      }

      id = R.id.error_text_message;
      TextView errorTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorTextMessage == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      return new PaymentInformationDialogBinding((CardView) rootView, actionBtn, dialogImg,
          errorTextMessage, textInfo);
    }
    // id holds the lookup that broke out, for example a name ending in id/dialog_img when the
    // image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
