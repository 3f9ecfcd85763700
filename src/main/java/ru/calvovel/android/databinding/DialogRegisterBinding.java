/*
 * Holds the CardView root of the dialog_register layout and its eleven child views as public final
 * fields, so callers reach each widget without repeated lookups. inflate builds the tree from the
 * layout and passes the root to bind, which can also be called directly on a tree inflated
 * elsewhere. bind checks the children in a fixed order and stops at the first one that is absent.
 * If several IDs are missing, only the earliest in that order is reported.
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

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogRegisterBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView errorTextMessage;

  @NonNull
  public final EditText login;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final ImageView loginPasswordHide;

  /**
   * Typed as plain View, so a widget of any class carrying this ID satisfies the lookup; the same
   * holds for passwordUnderline.
   */
  @NonNull
  public final View loginUnderline;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final View passwordUnderline;

  @NonNull
  public final MaterialButton signUpBtn;

  @NonNull
  public final TextView termsOfService;

  public DialogRegisterBinding(@NonNull CardView rootView, @NonNull ImageView backArrow,
      @NonNull TextView errorTextMessage, @NonNull EditText login, @NonNull TextView loginError,
      @NonNull ImageView loginPasswordHide, @NonNull View loginUnderline,
      @NonNull EditText password, @NonNull TextView passwordError, @NonNull View passwordUnderline,
      @NonNull MaterialButton signUpBtn, @NonNull TextView termsOfService) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.errorTextMessage = errorTextMessage;
    this.login = login;
    this.loginError = loginError;
    this.loginPasswordHide = loginPasswordHide;
    this.loginUnderline = loginUnderline;
    this.password = password;
    this.passwordError = passwordError;
    this.passwordUnderline = passwordUnderline;
    this.signUpBtn = signUpBtn;
    this.termsOfService = termsOfService;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not turned into layout params,
    // and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below even when a parent is given, so the root is fully built
    // before it joins the parent. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource ID for the error below.
    int id;
    missingId: {
      id = R.id.back_arrow;
      // findViewById searches rootView and all its descendants. The result is cast to the declared
      // type on assignment, so a view with this ID but an incompatible class throws
      // ClassCastException before the null check runs.
      ImageView backArrow = rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.error_text_message;
      TextView errorTextMessage = rootView.findViewById(id);
      if (errorTextMessage == null) {
        break missingId;
      }

      id = R.id.login;
      EditText login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_error;
      TextView loginError = rootView.findViewById(id);
      if (loginError == null) {
        break missingId;
      }

      id = R.id.login_password_hide;
      ImageView loginPasswordHide = rootView.findViewById(id);
      if (loginPasswordHide == null) {
        break missingId;
      }

      id = R.id.login_underline;
      View loginUnderline = rootView.findViewById(id);
      if (loginUnderline == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_error;
      TextView passwordError = rootView.findViewById(id);
      if (passwordError == null) {
        break missingId;
      }

      id = R.id.password_underline;
      View passwordUnderline = rootView.findViewById(id);
      if (passwordUnderline == null) {
        break missingId;
      }

      id = R.id.sign_up_btn;
      MaterialButton signUpBtn = rootView.findViewById(id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = R.id.terms_of_service;
      TextView termsOfService = rootView.findViewById(id);
      if (termsOfService == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast requires the layout root to be
      // a CardView.
      return new DialogRegisterBinding((CardView) rootView, backArrow, errorTextMessage, login,
          loginError, loginPasswordHide, loginUnderline, password, passwordError, passwordUnderline,
          signUpBtn, termsOfService);
    }
    // getResourceName returns the full package:type/entry form, so a missing sign_up_btn shows up
    // in the message as id/sign_up_btn with its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
