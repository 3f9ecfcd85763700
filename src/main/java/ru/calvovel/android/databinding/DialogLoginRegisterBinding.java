/*
 * Gives typed access to the twenty views of the dialog_login_register layout, whose root is a
 * CardView. The layout holds two text fields with their error texts and underlines, six
 * CircleButtons, two MaterialButtons and several text links. The inflate overloads inflate the
 * layout and pass the root to bind, which can also be called on its own. bind finds each view by
 * id and throws a NullPointerException for the first one it cannot find, so a finished binding has
 * every field non-null. The instance holds only final references and getRoot returns the CardView.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.commons.views.CircleButton;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogLoginRegisterBinding implements ViewBinding {
  /**
   * bind casts the given view to CardView. A layout with another root class throws
   * ClassCastException once every id has been found.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView errorTextMessage;

  /**
   * CircleButton is the project's own view class. fbButton, googleLoginButton, maButton,
   * moreButton, okButton and vkButton are all typed as it, so each of those six ids must hold a
   * CircleButton or subclass in the layout.
   */
  @NonNull
  public final CircleButton fbButton;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final CircleButton googleLoginButton;

  @NonNull
  public final TextView libraryBtn;

  /**
   * bind only checks that this container exists. The CircleButtons are found by searching the
   * whole tree from the root, so they are not required to be its children.
   */
  @NonNull
  public final LinearLayout llSocnetLoginButtons;

  @NonNull
  public final EditText login;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final ImageView loginPasswordHide;

  @NonNull
  public final View loginUnderline;

  @NonNull
  public final CircleButton maButton;

  @NonNull
  public final CircleButton moreButton;

  @NonNull
  public final CircleButton okButton;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final View passwordUnderline;

  @NonNull
  public final TextView secondBookGiftMessage;

  @NonNull
  public final MaterialButton signInBtn;

  @NonNull
  public final MaterialButton signUpBtn;

  @NonNull
  public final CircleButton vkButton;

  /**
   * Twenty views follow the root, and many share a type: six CircleButton, seven TextView, two
   * EditText and two View. Arguments in the wrong order still compile, so the order must match the
   * parameter list, which bind follows.
   */
  public DialogLoginRegisterBinding(@NonNull CardView rootView,
      @NonNull TextView errorTextMessage, @NonNull CircleButton fbButton,
      @NonNull TextView forgotPassword, @NonNull CircleButton googleLoginButton,
      @NonNull TextView libraryBtn, @NonNull LinearLayout llSocnetLoginButtons,
      @NonNull EditText login, @NonNull TextView loginError, @NonNull ImageView loginPasswordHide,
      @NonNull View loginUnderline, @NonNull CircleButton maButton,
      @NonNull CircleButton moreButton, @NonNull CircleButton okButton, @NonNull EditText password,
      @NonNull TextView passwordError, @NonNull View passwordUnderline,
      @NonNull TextView secondBookGiftMessage, @NonNull MaterialButton signInBtn,
      @NonNull MaterialButton signUpBtn, @NonNull CircleButton vkButton) {
    this.rootView = rootView;
    this.errorTextMessage = errorTextMessage;
    this.fbButton = fbButton;
    this.forgotPassword = forgotPassword;
    this.googleLoginButton = googleLoginButton;
    this.libraryBtn = libraryBtn;
    this.llSocnetLoginButtons = llSocnetLoginButtons;
    this.login = login;
    this.loginError = loginError;
    this.loginPasswordHide = loginPasswordHide;
    this.loginUnderline = loginUnderline;
    this.maButton = maButton;
    this.moreButton = moreButton;
    this.okButton = okButton;
    this.password = password;
    this.passwordError = passwordError;
    this.passwordUnderline = passwordUnderline;
    this.secondBookGiftMessage = secondBookGiftMessage;
    this.signInBtn = signInBtn;
    this.signUpBtn = signUpBtn;
    this.vkButton = vkButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach off yields a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation so that bind always gets the layout root.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_login_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginRegisterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Twenty lookups run in the listed order, and each stops the block on null. If forgot_password
    // and vk_button are both missing, only forgot_password is reported, since it is checked
    // earlier.
    missingId: {
      id = R.id.error_text_message;
      TextView errorTextMessage = rootView.findViewById(id);
      if (errorTextMessage == null) {
        break missingId;
      }

      id = R.id.fb_button;
      CircleButton fbButton = rootView.findViewById(id);
      if (fbButton == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = rootView.findViewById(id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.google_login_button;
      CircleButton googleLoginButton = rootView.findViewById(id);
      if (googleLoginButton == null) {
        break missingId;
      }

      id = R.id.library_btn;
      TextView libraryBtn = rootView.findViewById(id);
      if (libraryBtn == null) {
        break missingId;
      }

      id = R.id.ll_socnet_login_buttons;
      LinearLayout llSocnetLoginButtons = rootView.findViewById(id);
      if (llSocnetLoginButtons == null) {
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
      // Typed as plain View, so any view class under login_underline satisfies the lookup; only
      // its presence is checked. The same holds for password_underline.
      View loginUnderline = rootView.findViewById(id);
      if (loginUnderline == null) {
        break missingId;
      }

      id = R.id.ma_button;
      CircleButton maButton = rootView.findViewById(id);
      if (maButton == null) {
        break missingId;
      }

      id = R.id.more_button;
      CircleButton moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      CircleButton okButton = rootView.findViewById(id);
      if (okButton == null) {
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

      id = R.id.second_book_gift_message;
      TextView secondBookGiftMessage = rootView.findViewById(id);
      if (secondBookGiftMessage == null) {
        break missingId;
      }

      id = R.id.sign_in_btn;
      MaterialButton signInBtn = rootView.findViewById(id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.sign_up_btn;
      MaterialButton signUpBtn = rootView.findViewById(id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = R.id.vk_button;
      CircleButton vkButton = rootView.findViewById(id);
      if (vkButton == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The root cast happens here, so the
      // missing-view message takes precedence over a wrong root type.
      return new DialogLoginRegisterBinding((CardView) rootView, errorTextMessage, fbButton,
          forgotPassword, googleLoginButton, libraryBtn, llSocnetLoginButtons, login, loginError,
          loginPasswordHide, loginUnderline, maButton, moreButton, okButton, password,
          passwordError, passwordUnderline, secondBookGiftMessage, signInBtn, signUpBtn, vkButton);
    }
    // The failing id is converted to a package:id/name string for the message. An id absent from
    // the resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
