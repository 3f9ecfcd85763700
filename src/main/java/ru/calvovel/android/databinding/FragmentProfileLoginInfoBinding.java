/*
 * Connects the profile login screen layout to typed references for its thirty views: the login and
 * password fields, their error labels and underlines, the email and phone rows, the library
 * sign-in block, the social-network list, and the rest. The two inflate methods build the layout
 * and then hand the root to bind. bind looks up each required child in a fixed order and fails on
 * the first one it cannot find. Only after every lookup succeeds does it run the constructor,
 * which just stores the views in final fields. After that, the fields never change.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

public final class FragmentProfileLoginInfoBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, which getRoot returns; bind fills it by casting the view it
   * receives to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView attachSocnet;

  @NonNull
  public final TextView changeEmail;

  @NonNull
  public final LinearLayout changePassBlock;

  @NonNull
  public final TextView changePhone;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TextView editProfileLogout;

  @NonNull
  public final LinearLayout emailblock;

  @NonNull
  public final LinearLayout emptyStateLogin;

  @NonNull
  public final LinearLayout libraryButton;

  @NonNull
  public final LinearLayout libraryCloseBtn;

  @NonNull
  public final MaterialButton librarySignInBtn;

  @NonNull
  public final LinearLayout librarySignLayout;

  @NonNull
  public final View lkViewDivider;

  @NonNull
  public final LinearLayout llLkPin;

  @NonNull
  public final EditText login;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final ImageView loginPasswordHide;

  @NonNull
  public final View loginUnderline;

  @NonNull
  public final TextView mailAddress;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final View passwordUnderline;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final LinearLayout phoneNumberBlock;

  @NonNull
  public final TextView socnetLabel;

  @NonNull
  public final TextView socnetLabelInvite;

  /**
   * Custom RecyclerView subclass; the view found under socnet_list must be assignable to this
   * type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LimitedVelocityRecyclerView socnetList;

  @NonNull
  public final View viewSocialNetworkShadow;

  /**
   * Stores each argument without checking it. bind is the path that guarantees every reference is
   * non-null and found under the expected id, so direct callers must give that guarantee
   * themselves.
   */
  public FragmentProfileLoginInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attachSocnet, @NonNull TextView changeEmail,
      @NonNull LinearLayout changePassBlock, @NonNull TextView changePhone,
      @NonNull NestedScrollView content, @NonNull TextView editProfileLogout,
      @NonNull LinearLayout emailblock, @NonNull LinearLayout emptyStateLogin,
      @NonNull LinearLayout libraryButton, @NonNull LinearLayout libraryCloseBtn,
      @NonNull MaterialButton librarySignInBtn, @NonNull LinearLayout librarySignLayout,
      @NonNull View lkViewDivider, @NonNull LinearLayout llLkPin, @NonNull EditText login,
      @NonNull MaterialButton loginButton, @NonNull TextView loginError,
      @NonNull ImageView loginPasswordHide, @NonNull View loginUnderline,
      @NonNull TextView mailAddress, @NonNull EditText password,
      @NonNull TextView passwordError, @NonNull View passwordUnderline,
      @NonNull TextView phoneNumber, @NonNull LinearLayout phoneNumberBlock,
      @NonNull TextView socnetLabel, @NonNull TextView socnetLabelInvite,
      @NonNull LimitedVelocityRecyclerView socnetList, @NonNull View viewSocialNetworkShadow) {
    this.rootView = rootView;
    this.attachSocnet = attachSocnet;
    this.changeEmail = changeEmail;
    this.changePassBlock = changePassBlock;
    this.changePhone = changePhone;
    this.content = content;
    this.editProfileLogout = editProfileLogout;
    this.emailblock = emailblock;
    this.emptyStateLogin = emptyStateLogin;
    this.libraryButton = libraryButton;
    this.libraryCloseBtn = libraryCloseBtn;
    this.librarySignInBtn = librarySignInBtn;
    this.librarySignLayout = librarySignLayout;
    this.lkViewDivider = lkViewDivider;
    this.llLkPin = llLkPin;
    this.login = login;
    this.loginButton = loginButton;
    this.loginError = loginError;
    this.loginPasswordHide = loginPasswordHide;
    this.loginUnderline = loginUnderline;
    this.mailAddress = mailAddress;
    this.password = password;
    this.passwordError = passwordError;
    this.passwordUnderline = passwordUnderline;
    this.phoneNumber = phoneNumber;
    this.phoneNumberBlock = phoneNumberBlock;
    this.socnetLabel = socnetLabel;
    this.socnetLabelInvite = socnetLabelInvite;
    this.socnetList = socnetList;
    this.viewSocialNetworkShadow = viewSocialNetworkShadow;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the same LinearLayout instance on every
   * call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given LayoutParams from a container; the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentProfileLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build LayoutParams
    // and returns the layout's own root rather than the parent. When attaching, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_profile_login_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so when a required child is missing the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLoginInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup fails, the break leaves that id here
    // so the error path after the block can name it.
    int id;
    // Labelled block: every null lookup breaks out to the error path below, and the return at its
    // end runs only when all twenty-nine lookups have succeeded.
    missingId: {
      id = R.id.attach_socnet;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent. Its generic result is cast on assignment, so a view with the right id but an
      // incompatible class throws ClassCastException instead of giving null.
      TextView attachSocnet = ViewBindings.findChildViewById(rootView, id);
      if (attachSocnet == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first absent view. If both change_email
      // and password are missing, the message names change_email, and password is never looked up.
      id = R.id.change_email;
      TextView changeEmail = ViewBindings.findChildViewById(rootView, id);
      if (changeEmail == null) {
        break missingId;
      }

      id = R.id.change_pass_block;
      LinearLayout changePassBlock = ViewBindings.findChildViewById(rootView, id);
      if (changePassBlock == null) {
        break missingId;
      }

      id = R.id.change_phone;
      TextView changePhone = ViewBindings.findChildViewById(rootView, id);
      if (changePhone == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit_profile_logout;
      TextView editProfileLogout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileLogout == null) {
        break missingId;
      }

      id = R.id.emailblock;
      LinearLayout emailblock = ViewBindings.findChildViewById(rootView, id);
      if (emailblock == null) {
        break missingId;
      }

      id = R.id.empty_state_login;
      LinearLayout emptyStateLogin = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLogin == null) {
        break missingId;
      }

      id = R.id.library_button;
      LinearLayout libraryButton = ViewBindings.findChildViewById(rootView, id);
      if (libraryButton == null) {
        break missingId;
      }

      id = R.id.library_close_btn;
      LinearLayout libraryCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (libraryCloseBtn == null) {
        break missingId;
      }

      id = R.id.library_sign_in_btn;
      MaterialButton librarySignInBtn = ViewBindings.findChildViewById(rootView, id);
      if (librarySignInBtn == null) {
        break missingId;
      }

      id = R.id.library_sign_layout;
      LinearLayout librarySignLayout = ViewBindings.findChildViewById(rootView, id);
      if (librarySignLayout == null) {
        break missingId;
      }

      id = R.id.lk_view_divider;
      View lkViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (lkViewDivider == null) {
        break missingId;
      }

      id = R.id.ll_lk_pin;
      LinearLayout llLkPin = ViewBindings.findChildViewById(rootView, id);
      if (llLkPin == null) {
        break missingId;
      }

      id = R.id.login;
      // An EditText is required under this id, so a plain TextView placed there would fail the
      // cast on this assignment.
      EditText login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_button;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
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

      id = R.id.mail_address;
      TextView mailAddress = ViewBindings.findChildViewById(rootView, id);
      if (mailAddress == null) {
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

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_block;
      LinearLayout phoneNumberBlock = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberBlock == null) {
        break missingId;
      }

      id = R.id.socnet_label;
      TextView socnetLabel = ViewBindings.findChildViewById(rootView, id);
      if (socnetLabel == null) {
        break missingId;
      }

      id = R.id.socnet_label_invite;
      TextView socnetLabelInvite = ViewBindings.findChildViewById(rootView, id);
      if (socnetLabelInvite == null) {
        break missingId;
      }

      id = R.id.socnet_list;
      // Resolved to the custom list subclass, so the layout must declare that class, or a subclass
      // of it, under socnet_list.
      LimitedVelocityRecyclerView socnetList = ViewBindings.findChildViewById(rootView, id);
      if (socnetList == null) {
        break missingId;
      }

      id = R.id.view_social_network_shadow;
      View viewSocialNetworkShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewSocialNetworkShadow == null) {
        break missingId;
      }

      // rootView itself is cast to LinearLayout, so a root of another class throws
      // ClassCastException here, even though every child was found.
      return new FragmentProfileLoginInfoBinding((LinearLayout) rootView, attachSocnet,
          changeEmail, changePassBlock, changePhone, content, editProfileLogout, emailblock,
          emptyStateLogin, libraryButton, libraryCloseBtn, librarySignInBtn, librarySignLayout,
          lkViewDivider, llLkPin, login, loginButton, loginError, loginPasswordHide, loginUnderline,
          mailAddress, password, passwordError, passwordUnderline, phoneNumber, phoneNumberBlock,
          socnetLabel, socnetLabelInvite, socnetList, viewSocialNetworkShadow);
    }
    // getResourceName turns the integer id into a readable package:type/entry name for the
    // message; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing child as a NullPointerException whose message ends with that
    // view's name, for example id/login_error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
