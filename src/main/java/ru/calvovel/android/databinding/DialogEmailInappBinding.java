/*
 * Gives typed access to the six views of the dialog_email_inapp layout, whose root is a CardView.
 * Both inflate overloads build the layout and pass its root to bind, and a caller that already has
 * an inflated view can call bind directly. bind looks up each view by id under that root. If any
 * view is absent it throws a NullPointerException naming the first id it could not find. After
 * construction the instance only holds final references, and getRoot returns the CardView.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogEmailInappBinding implements ViewBinding {
  /**
   * bind casts the view it receives to CardView, so a layout with any other root type fails with
   * ClassCastException before any binding exists.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView errorTextMessage;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final View loginUnderline;

  @NonNull
  public final TextView useAnotherEmail;

  /**
   * The constructor stores its arguments as given and checks nothing, so a caller that skips bind
   * must pass views from the same layout.
   */
  public DialogEmailInappBinding(@NonNull CardView rootView,
      @NonNull MaterialButton continueButton, @NonNull EditText email,
      @NonNull TextView errorTextMessage, @NonNull TextView loginError, @NonNull View loginUnderline,
      @NonNull TextView useAnotherEmail) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.email = email;
    this.errorTextMessage = errorTextMessage;
    this.loginError = loginError;
    this.loginUnderline = loginUnderline;
    this.useAnotherEmail = useAnotherEmail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailInappBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailInappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added afterwards, so that inflate
    // returns the layout root itself; with attach on, it would return the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_email_inapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailInappBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.continue_button;
      MaterialButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.error_text_message;
      TextView errorTextMessage = rootView.findViewById(id);
      if (errorTextMessage == null) {
        break missingId;
      }

      id = R.id.login_error;
      TextView loginError = rootView.findViewById(id);
      if (loginError == null) {
        break missingId;
      }

      id = R.id.login_underline;
      View loginUnderline = rootView.findViewById(id);
      if (loginUnderline == null) {
        break missingId;
      }

      id = R.id.use_another_email;
      TextView useAnotherEmail = rootView.findViewById(id);
      if (useAnotherEmail == null) {
        break missingId;
      }

      return new DialogEmailInappBinding((CardView) rootView, continueButton, email,
          errorTextMessage, loginError, loginUnderline, useAnotherEmail);
    }
    // getResourceName turns the int id into a name of the form package:id/email. If both email and
    // login_error are missing, only email is reported, because lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
