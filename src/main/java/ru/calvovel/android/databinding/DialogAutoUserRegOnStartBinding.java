package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

/**
 * Binding class for the dialog_auto_user_reg_on_start layout.
 * It inflates the layout for the auto user registration dialog.
 */
public final class DialogAutoUserRegOnStartBinding implements ViewBinding {
  /** The root CardView view. */
  @NonNull
  public final CardView root;

  /** The button for auto user registration. */
  @NonNull
  public final MaterialButton autoUserDialogBtnReg;

  /** The text view for dismissing the dialog. */
  @NonNull
  public final TextView autoUserDialogDismiss;

  /** The text view for opening the login screen. */
  @NonNull
  public final TextView autoUserOpenLogin;

  /** The button for social network login. */
  @NonNull
  public final MaterialButton buttonSocNetLogin;

  /** The EditText view for setting the email. */
  @NonNull
  public final EditText emailSetter;

  /** The error text message view. */
  @NonNull
  public final TextView errorTextMessage;

  /** The view for the login error message. */
  @NonNull
  public final TextView loginError;

  /** The relative layout for the login error message. */
  @NonNull
  public final RelativeLayout loginErrorView;

  /** The view for the login underline. */
  @NonNull
  public final View loginUnderline;

  /** The terms text view. */
  @NonNull
  public final TextView terms;

  /** The text view for the description of access to all fragments in the auto registration dialog. */
  @NonNull
  public final TextView tvAccessAllFragmentsDescriptionAutoRegDialog;

  /** The text view for the description of discounts in the auto registration dialog. */
  @NonNull
  public final TextView tvDiscountDescriptionAutoRegDialog;

  /** The text view for the description of free books in the auto registration dialog. */
  @NonNull
  public final TextView tvFreeBooksDescriptionAutoRegDialog;

  /**
   * Constructs a DialogAutoUserRegOnStartBinding object.
   * @param root The root CardView view.
   * @param autoUserDialogBtnReg The button for auto user registration.
   * @param autoUserDialogDismiss The text view for dismissing the dialog.
   * @param autoUserOpenLogin The text view for opening the login screen.
   * @param buttonSocNetLogin The button for social network login.
   * @param emailSetter The EditText view for setting the email.
   * @param errorTextMessage The error text message view.
   * @param loginError The view for the login error message.
   * @param loginErrorView The relative layout for the login error message.
   * @param loginUnderline The view for the login underline.
   * @param terms The terms text view.
   * @param tvAccessAllFragmentsDescriptionAutoRegDialog The text view for the description of access to all fragments in the auto registration dialog.
   * @param tvDiscountDescriptionAutoRegDialog The text view for the description of discounts in the auto registration dialog.
   * @param tvFreeBooksDescriptionAutoRegDialog The text view for the description of free books in the auto registration dialog.
   */
  public DialogAutoUserRegOnStartBinding(@NonNull CardView root,
      @NonNull MaterialButton autoUserDialogBtnReg, @NonNull TextView autoUserDialogDismiss,
      @NonNull TextView autoUserOpenLogin, @NonNull MaterialButton buttonSocNetLogin,
      @NonNull EditText emailSetter, @NonNull TextView errorTextMessage,
      @NonNull TextView loginError, @NonNull RelativeLayout loginErrorView,
      @NonNull View loginUnderline, @NonNull TextView terms,
      @NonNull TextView tvAccessAllFragmentsDescriptionAutoRegDialog,
      @NonNull TextView tvDiscountDescriptionAutoRegDialog,
      @NonNull TextView tvFreeBooksDescriptionAutoRegDialog) {
    this.root = root;
    this.autoUserDialogBtnReg = autoUserDialogBtnReg;
    this.autoUserDialogDismiss = autoUserDialogDismiss;
    this.autoUserOpenLogin = autoUserOpenLogin;
    this.buttonSocNetLogin = buttonSocNetLogin;
    this.emailSetter = emailSetter;
    this.errorTextMessage = errorTextMessage;
    this.loginError = loginError;
    this.loginErrorView = loginErrorView;
    this.loginUnderline = loginUnderline;
    this.terms = terms;
    this.tvAccessAllFragmentsDescriptionAutoRegDialog = tvAccessAllFragmentsDescriptionAutoRegDialog;
    this.tvDiscountDescriptionAutoRegDialog = tvDiscountDescriptionAutoRegDialog;
    this.tvFreeBooksDescriptionAutoRegDialog = tvFreeBooksDescriptionAutoRegDialog;
  }

  /**
   * Retrieves the root view of the layout.
   * @return The root CardView view.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  /**
   * Inflates the DialogAutoUserRegOnStartBinding from the given LayoutInflater.
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @return The inflated DialogAutoUserRegOnStartBinding.
   */
  @NonNull
  public static DialogAutoUserRegOnStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the DialogAutoUserRegOnStartBinding from the given LayoutInflater with optional parameters.
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @param parent The parent ViewGroup into which the inflated layout is added.
   * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup.
   * @return The inflated DialogAutoUserRegOnStartBinding.
   */
  @NonNull
  public static DialogAutoUserRegOnStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root params come from parent, but attaching is done manually only when
    // requested.
    View root = inflater.inflate(R.layout.dialog_auto_user_reg_on_start, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views from the inflated layout to a DialogAutoUserRegOnStartBinding instance.
   * @param rootView The root view of the inflated layout.
   * @return A DialogAutoUserRegOnStartBinding instance.
   */
  @NonNull
  public static DialogAutoUserRegOnStartBinding bind(@NonNull View rootView) {
    // Tracks the id currently being checked, so the exception reports the exact missing view.
    int id;
    // Views are checked in a fixed order, and the first one that is absent ends the block. Every
    // view listed is required, so removing one from the layout breaks bind at runtime.
    missingId: {
      id = R.id.auto_user_dialog_btn_reg;
      MaterialButton autoUserDialogBtnReg = ViewBindings.findChildViewById(rootView, id);
      if (autoUserDialogBtnReg == null) {
        break missingId;
      }

      id = R.id.auto_user_dialog_dismiss;
      TextView autoUserDialogDismiss = ViewBindings.findChildViewById(rootView, id);
      if (autoUserDialogDismiss == null) {
        break missingId;
      }

      id = R.id.auto_user_open_login;
      TextView autoUserOpenLogin = ViewBindings.findChildViewById(rootView, id);
      if (autoUserOpenLogin == null) {
        break missingId;
      }

      id = R.id.button_soc_net_login;
      MaterialButton buttonSocNetLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonSocNetLogin == null) {
        break missingId;
      }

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
      // This one is a plain View, so any view type with this id is accepted.
      View loginUnderline = ViewBindings.findChildViewById(rootView, id);
      if (loginUnderline == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.tv_access_all_fragments_description_auto_reg_dialog;
      TextView tvAccessAllFragmentsDescriptionAutoRegDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessAllFragmentsDescriptionAutoRegDialog == null) {
        break missingId;
      }

      id = R.id.tv_discount_description_auto_reg_dialog;
      TextView tvDiscountDescriptionAutoRegDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDescriptionAutoRegDialog == null) {
        break missingId;
      }

      id = R.id.tv_free_books_description_auto_reg_dialog;
      TextView tvFreeBooksDescriptionAutoRegDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeBooksDescriptionAutoRegDialog == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView, matching the root field type.
      return new DialogAutoUserRegOnStartBinding((CardView) rootView, autoUserDialogBtnReg,
          autoUserDialogDismiss, autoUserOpenLogin, buttonSocNetLogin, emailSetter,
          errorTextMessage, loginError, loginErrorView, loginUnderline, terms,
          tvAccessAllFragmentsDescriptionAutoRegDialog, tvDiscountDescriptionAutoRegDialog,
          tvFreeBooksDescriptionAutoRegDialog);
    }
    // Reached only through a break, so id is the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than returned as null, so
    // callers can rely on every field being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
