/*
 * Gives typed access to the views of the dialog_auto_reg_popup layout, so callers can reach them
 * without repeated lookups. inflate builds the layout from its resource and passes the root to
 * bind. bind looks up each required child by id under that root and hands all of them to the
 * constructor. The root must be a CardView and serves as both root and dialogAutoregPopupRoot. If
 * any child is absent, bind throws rather than returning a partly filled binding.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogAutoRegPopupBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * When built by bind this is the same object as root, not a separate child lookup.
   */
  @NonNull
  public final CardView dialogAutoregPopupRoot;

  @NonNull
  public final EditText emailSetter;

  @NonNull
  public final TextView errorTextMessage;

  @NonNull
  public final LinearLayout llAutoregTopInfo;

  @NonNull
  public final TextView llAutoregTopInfoTitle;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final RelativeLayout loginErrorView;

  @NonNull
  public final View loginUnderline;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView tvAutoregLoginInfo;

  @NonNull
  public final TextView tvAutoregTitle;

  /**
   * Stores the references without checking them; only bind guarantees that each one was actually
   * found in the layout.
   */
  public DialogAutoRegPopupBinding(@NonNull CardView rootView, @NonNull ImageView backArrow,
      @NonNull MaterialButton buttonSave, @NonNull CardView dialogAutoregPopupRoot,
      @NonNull EditText emailSetter, @NonNull TextView errorTextMessage,
      @NonNull LinearLayout llAutoregTopInfo, @NonNull TextView llAutoregTopInfoTitle,
      @NonNull TextView loginError, @NonNull RelativeLayout loginErrorView,
      @NonNull View loginUnderline, @NonNull TextView terms, @NonNull TextView tvAutoregLoginInfo,
      @NonNull TextView tvAutoregTitle) {
    this.root = rootView;
    this.backArrow = backArrow;
    this.buttonSave = buttonSave;
    this.dialogAutoregPopupRoot = dialogAutoregPopupRoot;
    this.emailSetter = emailSetter;
    this.errorTextMessage = errorTextMessage;
    this.llAutoregTopInfo = llAutoregTopInfo;
    this.llAutoregTopInfoTitle = llAutoregTopInfoTitle;
    this.loginError = loginError;
    this.loginErrorView = loginErrorView;
    this.loginUnderline = loginUnderline;
    this.terms = terms;
    this.tvAutoregLoginInfo = tvAutoregLoginInfo;
    this.tvAutoregTitle = tvAutoregTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Satisfies ViewBinding by returning the CardView itself, so callers can use it directly
    // without a cast.
    return root;
  }

  @NonNull
  public static DialogAutoRegPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is never attached here, and with no parent its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoRegPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand below, because inflate with
    // attach set to true would return the parent rather than the layout's own root view.
    View root = inflater.inflate(R.layout.dialog_auto_reg_popup, parent, false);
    // A true attachToParent needs a non-null parent, otherwise the addView call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoRegPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Any break leaves this block, skips the return and falls through to the throw, with id still
    // holding the id last tried; since the lookups run in a fixed order, the first missing view is
    // the one reported.
    missingId: {
      id = R.id.back_arrow;
      // The lookup returns null when no view with that id exists under rootView, which is what
      // each check below tests.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // No lookup is done for this view: the root itself is used, and the cast throws
      // ClassCastException if the layout's root is not a CardView.
      CardView dialogAutoregPopupRoot = (CardView) rootView;

      id = R.id.email_setter;
      EditText emailSetter = ViewBindings.findChildViewById(rootView, id);
      if (emailSetter == null) {
        break missingId;
      }

      id = R.id.error_text_message;
      TextView errorTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorTextMessage == null) {
        break missingId;
      }

      id = R.id.ll_autoreg_top_info;
      LinearLayout llAutoregTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAutoregTopInfo == null) {
        break missingId;
      }

      id = R.id.ll_autoreg_top_info_title;
      TextView llAutoregTopInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAutoregTopInfoTitle == null) {
        break missingId;
      }

      id = R.id.login_error;
      TextView loginError = ViewBindings.findChildViewById(rootView, id);
      if (loginError == null) {
        break missingId;
      }

      id = R.id.login_error_view;
      RelativeLayout loginErrorView = ViewBindings.findChildViewById(rootView, id);
      if (loginErrorView == null) {
        break missingId;
      }

      id = R.id.login_underline;
      View loginUnderline = ViewBindings.findChildViewById(rootView, id);
      if (loginUnderline == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.tv_autoreg_login_info;
      TextView tvAutoregLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoregLoginInfo == null) {
        break missingId;
      }

      id = R.id.tv_autoreg_title;
      TextView tvAutoregTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoregTitle == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups have succeeded.
      return new DialogAutoRegPopupBinding((CardView) rootView, backArrow, buttonSave,
          dialogAutoregPopupRoot, emailSetter, errorTextMessage, llAutoregTopInfo,
          llAutoregTopInfoTitle, loginError, loginErrorView, loginUnderline, terms,
          tvAutoregLoginInfo, tvAutoregTitle);
    }
    // Turns the numeric id into its full resource name for the message, e.g.
    // "ru.calvovel.android:id/terms".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if every view up to terms is present but terms is missing, ten lookups pass, id
    // still equals R.id.terms when the break fires, and the message names terms rather than any
    // later view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
