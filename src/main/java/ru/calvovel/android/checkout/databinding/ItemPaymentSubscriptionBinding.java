/*
 * Wraps the item_payment_subscription layout, whose entire content is one ImageView. bind needs no
 * child search: it casts the root and passes it for both fields, so subscriptionRoot and
 * ivSubscriptionLogo are the same view.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.checkout.R;

public final class ItemPaymentSubscriptionBinding implements ViewBinding {
  @NonNull
  public final ImageView subscriptionRoot;

  @NonNull
  public final ImageView ivSubscriptionLogo;

  public ItemPaymentSubscriptionBinding(@NonNull ImageView subscriptionRoot,
      @NonNull ImageView ivSubscriptionLogo) {
    this.subscriptionRoot = subscriptionRoot;
    this.ivSubscriptionLogo = ivSubscriptionLogo;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return subscriptionRoot;
  }

  @NonNull
  public static ItemPaymentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentSubscriptionBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast unchanged and end up in both @NonNull
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated or supplied root is not an ImageView.
    ImageView ivSubscriptionLogo = (ImageView) rootView;

    return new ItemPaymentSubscriptionBinding((ImageView) rootView, ivSubscriptionLogo);
  }
}
