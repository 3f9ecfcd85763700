/*
 * Binds the views of the dialog_library_login layout to typed final fields, so callers reach each
 * view without repeated lookups. Both inflate methods inflate the layout and pass its root to
 * bind, and bind can also be called on a root that was inflated elsewhere. bind looks up ten
 * required children in a fixed order. If any of them is absent, it throws before a binding object
 * exists, so any instance it returns holds only non-null views. The root itself must be a
 * CardView, and getRoot returns it.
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

public final class DialogLibraryLoginBinding implements ViewBinding {
  /**
   * The inflated root, which bind casts to CardView; getRoot returns this field.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView errorTextMessage;

  /**
   * The two EditText fields, login and password, hold the text inputs; their error TextViews and
   * underline Views are separate views found by their own ids.
   */
  @NonNull
  public final EditText login;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final ImageView loginPasswordHide;

  @NonNull
  public final View loginUnderline;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final View passwordUnderline;

  @NonNull
  public final MaterialButton signInBtn;

  /**
   * Stores the views as given and checks nothing. bind is the path that guarantees every argument
   * was found, so a direct caller must supply non-null views itself.
   */
  public DialogLibraryLoginBinding(@NonNull CardView rootView, @NonNull ImageView backArrow,
      @NonNull TextView errorTextMessage, @NonNull EditText login, @NonNull TextView loginError,
      @NonNull ImageView loginPasswordHide, @NonNull View loginUnderline,
      @NonNull EditText password, @NonNull TextView passwordError,
      @NonNull View passwordUnderline, @NonNull MaterialButton signInBtn) {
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
    this.signInBtn = signInBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLibraryLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLibraryLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still generates layout
    // parameters for the root, and the view is added by hand below. Passing true would make
    // inflate return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.dialog_library_login, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLibraryLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup sets id before searching, so a break carries the id of the view that was not
    // found. When several views are absent, the order of lookups decides which id is reported.
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.error_text_message;
      TextView errorTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorTextMessage == null) {
        break missingId;
      }

      id = R.id.login;
      EditText login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_error;
      TextView loginError = ViewBindings.findChildViewById(rootView, id);
      if (loginError == null) {
        break missingId;
      }

      id = R.id.login_password_hide;
      ImageView loginPasswordHide = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordHide == null) {
        break missingId;
      }

      id = R.id.login_underline;
      View loginUnderline = ViewBindings.findChildViewById(rootView, id);
      if (loginUnderline == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_error;
      TextView passwordError = ViewBindings.findChildViewById(rootView, id);
      if (passwordError == null) {
        break missingId;
      }

      id = R.id.password_underline;
      View passwordUnderline = ViewBindings.findChildViewById(rootView, id);
      if (passwordUnderline == null) {
        break missingId;
      }

      id = R.id.sign_in_btn;
      MaterialButton signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a CardView.
      return new DialogLibraryLoginBinding((CardView) rootView, backArrow, errorTextMessage, login,
          loginError, loginPasswordHide, loginUnderline, password, passwordError,
          passwordUnderline, signInBtn);
    }
    // getResourceName turns the numeric id into its full resource name, the package name followed
    // by :id/back_arrow in the first case, so the message names the layout entry rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
