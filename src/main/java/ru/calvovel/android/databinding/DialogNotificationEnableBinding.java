/*
 * Holds typed references to the views of the notification-enable dialog layout: a card root with
 * three image-and-text step rows, a title and two buttons. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or call bind on a view that is
 * already inflated. bind looks up each required child by id and fails fast on the first one it
 * cannot find. Only when every lookup succeeds does it build an instance, whose final fields never
 * change afterwards.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogNotificationEnableBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it with the same CardView as dialogNotificationEnableRoot, so
   * the two fields alias one view.
   */
  @NonNull public final CardView rootCardView;

  @NonNull public final CardView dialogNotificationEnableRoot;

  @NonNull public final ImageView ivFirstStepNotificationEnableDialog;

  @NonNull public final ImageView ivSecondStepNotificationEnableDialog;

  @NonNull public final ImageView ivThirdStepNotificationEnableDialog;

  @NonNull public final MaterialButton notificationDialogCloseBtn;

  @NonNull public final MaterialButton notificationOpenSettingsBtn;

  @NonNull public final TextView tvFirstStepNotificationEnableDialog;

  @NonNull public final TextView tvNotificationEnableTitle;

  @NonNull public final TextView tvSecondStepNotificationEnableDialog;

  @NonNull public final TextView tvThirdStepNotificationEnableDialog;

  /**
   * Stores each view as given without checking it. bind is the path that guarantees every argument
   * was actually found in the layout.
   */
  public DialogNotificationEnableBinding(@NonNull CardView rootCardView,
      @NonNull CardView dialogNotificationEnableRoot,
      @NonNull ImageView ivFirstStepNotificationEnableDialog,
      @NonNull ImageView ivSecondStepNotificationEnableDialog,
      @NonNull ImageView ivThirdStepNotificationEnableDialog,
      @NonNull MaterialButton notificationDialogCloseBtn,
      @NonNull MaterialButton notificationOpenSettingsBtn,
      @NonNull TextView tvFirstStepNotificationEnableDialog,
      @NonNull TextView tvNotificationEnableTitle,
      @NonNull TextView tvSecondStepNotificationEnableDialog,
      @NonNull TextView tvThirdStepNotificationEnableDialog) {
    this.rootCardView = rootCardView;
    this.dialogNotificationEnableRoot = dialogNotificationEnableRoot;
    this.ivFirstStepNotificationEnableDialog = ivFirstStepNotificationEnableDialog;
    this.ivSecondStepNotificationEnableDialog = ivSecondStepNotificationEnableDialog;
    this.ivThirdStepNotificationEnableDialog = ivThirdStepNotificationEnableDialog;
    this.notificationDialogCloseBtn = notificationDialogCloseBtn;
    this.notificationOpenSettingsBtn = notificationOpenSettingsBtn;
    this.tvFirstStepNotificationEnableDialog = tvFirstStepNotificationEnableDialog;
    this.tvNotificationEnableTitle = tvNotificationEnableTitle;
    this.tvSecondStepNotificationEnableDialog = tvSecondStepNotificationEnableDialog;
    this.tvThirdStepNotificationEnableDialog = tvThirdStepNotificationEnableDialog;
  }

  /**
   * Satisfies ViewBinding by handing back the card that bind received as rootView, which is what a
   * dialog or parent should display.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootCardView;
  }

  /**
   * Inflates the layout detached, with no parent to take layout params from, so the caller must
   * add the returned root somewhere itself.
   */
  @NonNull
  public static DialogNotificationEnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A parent, when given, only supplies layout params, and
    // attaching is done explicitly below, so bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_notification_enable, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout. It is cast to CardView, so any other view
   * type throws ClassCastException before a single child is looked up.
   */
  @NonNull
  public static DialogNotificationEnableBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // missing, so the code after the block can name it.
    missingId: {
      CardView dialogNotificationEnableRoot = (CardView) rootView;
      // Lookups run in this fixed order. If several views are missing, say the first step image
      // and the close button, only the first step image's id is reported.
      id = R.ViewIds.iv_first_step_notification_enable_dialog;
      ImageView ivFirstStepNotificationEnableDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstStepNotificationEnableDialog == null) {
        break missingId;
      }

      id = R.ViewIds.iv_second_step_notification_enable_dialog;
      ImageView ivSecondStepNotificationEnableDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondStepNotificationEnableDialog == null) {
        break missingId;
      }

      id = R.ViewIds.iv_third_step_notification_enable_dialog;
      ImageView ivThirdStepNotificationEnableDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdStepNotificationEnableDialog == null) {
        break missingId;
      }

      id = R.ViewIds.notification_dialog_close_btn;
      MaterialButton notificationDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationDialogCloseBtn == null) {
        break missingId;
      }

      id = R.ViewIds.notification_open_settings_btn;
      MaterialButton notificationOpenSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationOpenSettingsBtn == null) {
        break missingId;
      }

      id = R.ViewIds.tv_first_step_notification_enable_dialog;
      TextView tvFirstStepNotificationEnableDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstStepNotificationEnableDialog == null) {
        break missingId;
      }

      id = R.ViewIds.tv_notification_enable_title;
      TextView tvNotificationEnableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationEnableTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_second_step_notification_enable_dialog;
      TextView tvSecondStepNotificationEnableDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondStepNotificationEnableDialog == null) {
        break missingId;
      }

      id = R.ViewIds.tv_third_step_notification_enable_dialog;
      TextView tvThirdStepNotificationEnableDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdStepNotificationEnableDialog == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. rootView is passed both as the root and as
      // dialogNotificationEnableRoot.
      return new DialogNotificationEnableBinding((CardView) rootView, dialogNotificationEnableRoot,
          ivFirstStepNotificationEnableDialog, ivSecondStepNotificationEnableDialog,
          ivThirdStepNotificationEnableDialog, notificationDialogCloseBtn,
          notificationOpenSettingsBtn, tvFirstStepNotificationEnableDialog,
          tvNotificationEnableTitle, tvSecondStepNotificationEnableDialog,
          tvThirdStepNotificationEnableDialog);
    }
    // Turns the numeric id left over from the failed lookup into its resource name, so the error
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
