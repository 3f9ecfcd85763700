/*
 * Binds the relogin dialog layout, a CardView root with nine child views, to typed final fields.
 * Both inflate overloads build the tree from dialog_relogin and hand it to bind. bind resolves
 * each child by id and throws on the first one it cannot find. Calling the constructor directly
 * skips those checks.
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
import ru.calvovel.android.R.ViewIds;

public final class DialogReloginBinding implements ViewBinding {
  /**
   * Stored as the CardView that bind cast it to, so getRoot returns that type without a further
   * cast.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView errorTextMessage;

  @NonNull
  public final TextView forgotPassBtn;

  @NonNull
  public final ImageView loginPasswordHide;

  /**
   * The only editable field in the binding; passwordUnderline, declared as a plain View, sits
   * beside it.
   */
  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final View passwordUnderline;

  @NonNull
  public final TextView reloginNoPasswordInfo;

  @NonNull
  public final MaterialButton signInBtn;

  public DialogReloginBinding(@NonNull CardView rootView, @NonNull ImageView backArrow,
      @NonNull TextView errorTextMessage, @NonNull TextView forgotPassBtn,
      @NonNull ImageView loginPasswordHide, @NonNull EditText password,
      @NonNull TextView passwordError, @NonNull View passwordUnderline,
      @NonNull TextView reloginNoPasswordInfo, @NonNull MaterialButton signInBtn) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.errorTextMessage = errorTextMessage;
    this.forgotPassBtn = forgotPassBtn;
    this.loginPasswordHide = loginPasswordHide;
    this.password = password;
    this.passwordError = passwordError;
    this.passwordUnderline = passwordUnderline;
    this.reloginNoPasswordInfo = reloginNoPasswordInfo;
    this.signInBtn = signInBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReloginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated tree gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout params; attaching is done
    // below instead. parent must be non-null whenever attachToParent is true, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.dialog_relogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReloginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break leaves this labelled block and skips the return, so control reaches the error
    // lines with id still holding the failed lookup. The return inside is reached only when all
    // nine views are found.
    missingId: {
      id = ViewIds.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = ViewIds.error_text_message;
      TextView errorTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorTextMessage == null) {
        break missingId;
      }

      id = ViewIds.forgot_pass_btn;
      TextView forgotPassBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassBtn == null) {
        break missingId;
      }

      id = ViewIds.login_password_hide;
      ImageView loginPasswordHide = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordHide == null) {
        break missingId;
      }

      id = ViewIds.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = ViewIds.password_error;
      TextView passwordError = ViewBindings.findChildViewById(rootView, id);
      if (passwordError == null) {
        break missingId;
      }

      id = ViewIds.password_underline;
      View passwordUnderline = ViewBindings.findChildViewById(rootView, id);
      if (passwordUnderline == null) {
        break missingId;
      }

      id = ViewIds.relogin_no_password_info;
      TextView reloginNoPasswordInfo = ViewBindings.findChildViewById(rootView, id);
      if (reloginNoPasswordInfo == null) {
        break missingId;
      }

      id = ViewIds.sign_in_btn;
      MaterialButton signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      // The root must really be a CardView; any other root type makes this throw
      // ClassCastException rather than the missing-view error.
      return new DialogReloginBinding((CardView) rootView, backArrow, errorTextMessage,
          forgotPassBtn, loginPasswordHide, password, passwordError, passwordUnderline,
          reloginNoPasswordInfo, signInBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    // Because the lookups stop at the first failure, if both back_arrow and password are absent,
    // only back_arrow is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
