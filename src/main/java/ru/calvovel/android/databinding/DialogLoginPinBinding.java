/*
 * Binds the dialog_login_pin layout, whose root is a CardView, to eight required child views: an
 * ImageView, an EditText, a MaterialButton, a plain View and four TextViews. inflate delegates to
 * bind, which looks up each id in a fixed order. bind either builds the binding with every view
 * found or throws a NullPointerException naming the first absent id. The fields are final and set
 * only by the constructor.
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

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogLoginPinBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView errorTextMessage;

  @NonNull
  public final TextView notNow;

  @NonNull
  public final EditText pinLogin;

  @NonNull
  public final MaterialButton pinLoginButton;

  @NonNull
  public final TextView pinLoginError;

  @NonNull
  public final TextView pinLoginInfo;

  @NonNull
  public final View pinLoginUnderline;

  /**
   * Stores the views as given without checking them; bind calls it only after every lookup has
   * returned non-null.
   */
  public DialogLoginPinBinding(@NonNull CardView rootView, @NonNull ImageView backArrow,
      @NonNull TextView errorTextMessage, @NonNull TextView notNow, @NonNull EditText pinLogin,
      @NonNull MaterialButton pinLoginButton, @NonNull TextView pinLoginError,
      @NonNull TextView pinLoginInfo, @NonNull View pinLoginUnderline) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.errorTextMessage = errorTextMessage;
    this.notNow = notNow;
    this.pinLogin = pinLogin;
    this.pinLoginButton = pinLoginButton;
    this.pinLoginError = pinLoginError;
    this.pinLoginInfo = pinLoginInfo;
    this.pinLoginUnderline = pinLoginUnderline;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so root is the CardView layout root and not the
    // parent; attaching happens below only on request.
    View root = inflater.inflate(R.layout.dialog_login_pin, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginPinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported. If both pin_login and
      // pin_login_info are missing, the break happens at pin_login and only that id is named.
      id = R.ViewId.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.ViewId.error_text_message;
      TextView errorTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorTextMessage == null) {
        break missingId;
      }

      id = R.ViewId.not_now;
      TextView notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = R.ViewId.pin_login;
      EditText pinLogin = ViewBindings.findChildViewById(rootView, id);
      if (pinLogin == null) {
        break missingId;
      }

      id = R.ViewId.pin_login_button;
      MaterialButton pinLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (pinLoginButton == null) {
        break missingId;
      }

      id = R.ViewId.pin_login_error;
      TextView pinLoginError = ViewBindings.findChildViewById(rootView, id);
      if (pinLoginError == null) {
        break missingId;
      }

      id = R.ViewId.pin_login_info;
      TextView pinLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (pinLoginInfo == null) {
        break missingId;
      }

      id = R.ViewId.pin_login_underline;
      View pinLoginUnderline = ViewBindings.findChildViewById(rootView, id);
      if (pinLoginUnderline == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if the layout root has another type, even
      // after all eight lookups succeed.
      return new DialogLoginPinBinding((CardView) rootView, backArrow, errorTextMessage, notNow,
          pinLogin, pinLoginButton, pinLoginError, pinLoginInfo, pinLoginUnderline);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
