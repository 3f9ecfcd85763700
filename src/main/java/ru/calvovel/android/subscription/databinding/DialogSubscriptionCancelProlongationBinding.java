/*
 * Wraps the cancel-prolongation dialog layout: its root FrameLayout, two MaterialButtons, an
 * ImageView and a TextView become final fields. inflate creates the view tree from the layout
 * resource and passes its root to bind, and bind may also be called on a root inflated elsewhere.
 * bind checks the four children in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names its id, so a binding is only built when every view exists.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.subscription.R;

public final class DialogSubscriptionCancelProlongationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnDisableSubscription;

  @NonNull
  public final MaterialButton btnSaveSubscription;

  @NonNull
  public final ImageView closeUnsubscribeDialog;

  @NonNull
  public final TextView unsubscribeText;

  /**
   * Stores the views as given without checking them; bind is the path that confirms they were
   * found under rootView.
   */
  public DialogSubscriptionCancelProlongationBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnDisableSubscription, @NonNull MaterialButton btnSaveSubscription,
      @NonNull ImageView closeUnsubscribeDialog, @NonNull TextView unsubscribeText) {
    this.rootView = rootView;
    this.btnDisableSubscription = btnDisableSubscription;
    this.btnSaveSubscription = btnSaveSubscription;
    this.closeUnsubscribeDialog = closeUnsubscribeDialog;
    this.unsubscribeText = unsubscribeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionCancelProlongationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionCancelProlongationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is left to addView so one call serves both
    // cases, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_subscription_cancel_prolongation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionCancelProlongationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_disable_subscription;
      MaterialButton btnDisableSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableSubscription == null) {
        break missingId;
      }

      id = R.id.btn_save_subscription;
      MaterialButton btnSaveSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSubscription == null) {
        break missingId;
      }

      id = R.id.closeUnsubscribeDialog;
      ImageView closeUnsubscribeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeUnsubscribeDialog == null) {
        break missingId;
      }

      id = R.id.unsubscribeText;
      TextView unsubscribeText = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeText == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new DialogSubscriptionCancelProlongationBinding((FrameLayout) rootView,
          btnDisableSubscription, btnSaveSubscription, closeUnsubscribeDialog, unsubscribeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
