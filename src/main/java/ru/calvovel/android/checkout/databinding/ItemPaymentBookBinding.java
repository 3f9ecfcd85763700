/*
 * Wraps the item_payment_book layout, which consists of a single ImageView. bind performs no ID
 * lookup: it casts the root and passes it for both fields, so paymentBookRoot and ivBookImage
 * refer to the same object.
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

public final class ItemPaymentBookBinding implements ViewBinding {
  @NonNull
  public final ImageView paymentBookRoot;

  @NonNull
  public final ImageView ivBookImage;

  public ItemPaymentBookBinding(@NonNull ImageView paymentBookRoot,
      @NonNull ImageView ivBookImage) {
    this.paymentBookRoot = paymentBookRoot;
    this.ivBookImage = ivBookImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return paymentBookRoot;
  }

  @NonNull
  public static ItemPaymentBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBookBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so this check is what keeps a null root out of the @NonNull
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView ivBookImage = (ImageView) rootView;

    return new ItemPaymentBookBinding((ImageView) rootView, ivBookImage);
  }
}
