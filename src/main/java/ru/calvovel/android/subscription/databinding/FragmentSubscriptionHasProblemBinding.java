/*
 * Wraps an inflated screen made of a background frame, a close image, a logo, a title and
 * subtitle, a divider view and a payment button, all under a ConstraintLayout root. inflate reads
 * the layout and passes its root to bind, which finds each of the seven children by id in a fixed
 * order. The first missing child aborts with a NullPointerException naming its resource id, and no
 * binding is returned in that case.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.calvovel.android.subscription.R;

public final class FragmentSubscriptionHasProblemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backgroundFrameLayout;

  @NonNull
  public final ImageView closeImageButton;

  /**
   * Typed only as View, so bind accepts any widget with this id.
   */
  @NonNull
  public final View hairlineView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final MaterialButton openPaymentButton;

  @NonNull
  public final MaterialTextView subtitleTextView;

  @NonNull
  public final MaterialTextView titleTextView;

  public FragmentSubscriptionHasProblemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backgroundFrameLayout, @NonNull ImageView closeImageButton,
      @NonNull View hairlineView, @NonNull ImageView logoImageView,
      @NonNull MaterialButton openPaymentButton, @NonNull MaterialTextView subtitleTextView,
      @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.backgroundFrameLayout = backgroundFrameLayout;
    this.closeImageButton = closeImageButton;
    this.hairlineView = hairlineView;
    this.logoImageView = logoImageView;
    this.openPaymentButton = openPaymentButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionHasProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must not be null when attachToParent is true. The inflater is always told not to
   * attach, so root is the layout's own top view, and parent only supplies its layout parameters.
   */
  @NonNull
  public static FragmentSubscriptionHasProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subscription_has_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionHasProblemBinding bind(@NonNull View rootView) {
    // Keeps the most recent id tried, which the error message reads after a break.
    int id;
    missingId: {
      // Lookup order follows the field order, and the first missing view in that order is the one
      // reported.
      id = R.id.backgroundFrameLayout;
      FrameLayout backgroundFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFrameLayout == null) {
        break missingId;
      }

      id = R.id.closeImageButton;
      ImageView closeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (closeImageButton == null) {
        break missingId;
      }

      id = R.id.hairlineView;
      View hairlineView = ViewBindings.findChildViewById(rootView, id);
      if (hairlineView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.openPaymentButton;
      MaterialButton openPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (openPaymentButton == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      MaterialTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentSubscriptionHasProblemBinding((ConstraintLayout) rootView,
          backgroundFrameLayout, closeImageButton, hairlineView, logoImageView, openPaymentButton,
          subtitleTextView, titleTextView);
    }
    // Runs only after a break; for example, if openPaymentButton is absent, id equals
    // R.id.openPaymentButton and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
