/*
 * Inflates the login_not_allowed_dialog layout and holds typed references to its card root, action
 * button, close image and two text views. Both inflate overloads end in bind. bind looks up each
 * child by id and builds the binding only once all four are found, so no field is ever null. A
 * missing child ends in a NullPointerException naming that id, and a root that is not a CardView
 * fails at the cast.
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

public final class LoginNotAllowedDialogBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final MaterialButton actionBtn;

  @NonNull
  public final ImageView dialogCloseBtn;

  @NonNull
  public final TextView errorTextMessage;

  @NonNull
  public final TextView textInfo;

  public LoginNotAllowedDialogBinding(@NonNull CardView root,
      @NonNull MaterialButton actionBtn, @NonNull ImageView dialogCloseBtn,
      @NonNull TextView errorTextMessage, @NonNull TextView textInfo) {
    this.root = root;
    this.actionBtn = actionBtn;
    this.dialogCloseBtn = dialogCloseBtn;
    this.errorTextMessage = errorTextMessage;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static LoginNotAllowedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginNotAllowedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so a given parent only supplies layout params. The view is added by
    // hand only when attachToParent is true, so a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.login_not_allowed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginNotAllowedDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several children are missing the first in this order
      // is the one reported.
      id = R.id.action_btn;
      MaterialButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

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

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      return new LoginNotAllowedDialogBinding((CardView) rootView, actionBtn, dialogCloseBtn,
          errorTextMessage, textInfo);
    }
    // getResourceName turns the int id into its full package:type/name form, for example a name
    // ending in id/dialog_close_btn when the close image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
