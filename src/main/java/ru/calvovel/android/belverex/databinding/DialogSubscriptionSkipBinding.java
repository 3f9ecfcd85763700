/*
 * Binds the dialog_subscription_skip layout, whose root is a FrameLayout, to two MaterialButtons
 * and an ImageView. Both inflate paths end in bind, which checks the ids in the order applySkip,
 * cancelSkip, closeSkipDialog and stops at the first one that is missing. The constructor then
 * stores the views as public final fields that callers read directly.
 */
package ru.calvovel.android.belverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.belverex.R;

public final class DialogSubscriptionSkipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton applySkip;

  @NonNull
  public final MaterialButton cancelSkip;

  @NonNull
  public final ImageView closeSkipDialog;

  public DialogSubscriptionSkipBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton applySkip, @NonNull MaterialButton cancelSkip,
      @NonNull ImageView closeSkipDialog) {
    this.rootView = rootView;
    this.applySkip = applySkip;
    this.cancelSkip = cancelSkip;
    this.closeSkipDialog = closeSkipDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionSkipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added to parent only on request, so bind always receives
    // the layout's root even when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_subscription_skip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionSkipBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared exit: each failed lookup breaks to the single throw
    // below, with id still holding the view that was missing.
    missingId: {
      id = R.id.applySkip;
      MaterialButton applySkip = ViewBindings.findChildViewById(rootView, id);
      if (applySkip == null) {
        break missingId;
      }

      id = R.id.cancelSkip;
      MaterialButton cancelSkip = ViewBindings.findChildViewById(rootView, id);
      if (cancelSkip == null) {
        break missingId;
      }

      id = R.id.closeSkipDialog;
      ImageView closeSkipDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeSkipDialog == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root is another type, even
      // when every child was found.
      return new DialogSubscriptionSkipBinding((FrameLayout) rootView, applySkip, cancelSkip,
          closeSkipDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
