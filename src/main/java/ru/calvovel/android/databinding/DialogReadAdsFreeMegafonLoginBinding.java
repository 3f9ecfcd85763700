/*
 * Collects the eleven required child views of the login layout, including the login and password
 * fields, their underline and error views, and a sign-in button. Each view goes into a final field
 * under a CardView root. An inflate overload inflates the layout and hands the root to bind, or a
 * caller calls bind on a root it already has. bind finds the children in declaration order and
 * stops at the first absent id. It throws a NullPointerException whose message is that id's
 * resource name. The instance caches references only and never changes them.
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

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogReadAdsFreeMegafonLoginBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton btnSignInMegafonAdsFree;

  /**
   * An EditText, so callers can read and edit its text directly. bind rejects a layout whose view
   * under this id is not an EditText.
   */
  @NonNull
  public final EditText etLoginMegafonAdsFree;

  @NonNull
  public final EditText etPasswordMegafonAdsFree;

  @NonNull
  public final ImageView ivCloseLoginAdsFreeMegafon;

  /**
   * An ImageView paired with the password field by name only. Nothing here links it to
   * etPasswordMegafonAdsFree, so any toggling behaviour lives with the caller.
   */
  @NonNull
  public final ImageView ivLoginPasswordHideMegafon;

  @NonNull
  public final LinearLayout llMegafonLoginContainer;

  @NonNull
  public final TextView loginError;

  /**
   * Typed as plain View, so any view class under this id passes. bind checks only that it exists.
   */
  @NonNull
  public final View loginUnderline;

  @NonNull
  public final TextView passwordError;

  /**
   * Like loginUnderline, typed as plain View, so only its presence is required.
   */
  @NonNull
  public final View passwordUnderline;

  @NonNull
  public final TextView tvErrorTextMessageMegafonAdsFree;

  public DialogReadAdsFreeMegafonLoginBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnSignInMegafonAdsFree, @NonNull EditText etLoginMegafonAdsFree,
      @NonNull EditText etPasswordMegafonAdsFree, @NonNull ImageView ivCloseLoginAdsFreeMegafon,
      @NonNull ImageView ivLoginPasswordHideMegafon,
      @NonNull LinearLayout llMegafonLoginContainer, @NonNull TextView loginError,
      @NonNull View loginUnderline, @NonNull TextView passwordError,
      @NonNull View passwordUnderline, @NonNull TextView tvErrorTextMessageMegafonAdsFree) {
    this.rootView = rootView;
    this.btnSignInMegafonAdsFree = btnSignInMegafonAdsFree;
    this.etLoginMegafonAdsFree = etLoginMegafonAdsFree;
    this.etPasswordMegafonAdsFree = etPasswordMegafonAdsFree;
    this.ivCloseLoginAdsFreeMegafon = ivCloseLoginAdsFreeMegafon;
    this.ivLoginPasswordHideMegafon = ivLoginPasswordHideMegafon;
    this.llMegafonLoginContainer = llMegafonLoginContainer;
    this.loginError = loginError;
    this.loginUnderline = loginUnderline;
    this.passwordError = passwordError;
    this.passwordUnderline = passwordUnderline;
    this.tvErrorTextMessageMegafonAdsFree = tvErrorTextMessageMegafonAdsFree;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadAdsFreeMegafonLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching. The caller receives a detached card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadAdsFreeMegafonLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the card. The manual addView below
    // attaches it only when asked, and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.dialog_read_ads_free_megafon_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadAdsFreeMegafonLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven checks below breaks out of this block on null, so one error path serves
    // them all.
    missingId: {
      id = R.id.btn_sign_in_megafon_ads_free;
      // findViewById searches the whole tree under the root, so the button may sit at any depth
      // inside the card.
      MaterialButton btnSignInMegafonAdsFree = rootView.findViewById(id);
      if (btnSignInMegafonAdsFree == null) {
        break missingId;
      }

      id = R.id.et_login_megafon_ads_free;
      EditText etLoginMegafonAdsFree = rootView.findViewById(id);
      if (etLoginMegafonAdsFree == null) {
        break missingId;
      }

      id = R.id.et_password_megafon_ads_free;
      EditText etPasswordMegafonAdsFree = rootView.findViewById(id);
      if (etPasswordMegafonAdsFree == null) {
        break missingId;
      }

      id = R.id.iv_close_login_ads_free_megafon;
      ImageView ivCloseLoginAdsFreeMegafon = rootView.findViewById(id);
      if (ivCloseLoginAdsFreeMegafon == null) {
        break missingId;
      }

      id = R.id.iv_login_password_hide_megafon;
      ImageView ivLoginPasswordHideMegafon = rootView.findViewById(id);
      if (ivLoginPasswordHideMegafon == null) {
        break missingId;
      }

      id = R.id.ll_megafon_login_container;
      LinearLayout llMegafonLoginContainer = rootView.findViewById(id);
      if (llMegafonLoginContainer == null) {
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

      id = R.id.tv_error_text_message_megafon_ads_free;
      TextView tvErrorTextMessageMegafonAdsFree = rootView.findViewById(id);
      if (tvErrorTextMessageMegafonAdsFree == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return non-null. The root must also be a CardView, or
      // the cast throws ClassCastException.
      return new DialogReadAdsFreeMegafonLoginBinding((CardView) rootView,
          btnSignInMegafonAdsFree, etLoginMegafonAdsFree, etPasswordMegafonAdsFree,
          ivCloseLoginAdsFreeMegafon, ivLoginPasswordHideMegafon, llMegafonLoginContainer,
          loginError, loginUnderline, passwordError, passwordUnderline,
          tvErrorTextMessageMegafonAdsFree);
    }
    // id still holds the value set just before the failed lookup. For example, a layout lacking
    // password_underline produces a message ending in id/password_underline, even though ten other
    // views were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
