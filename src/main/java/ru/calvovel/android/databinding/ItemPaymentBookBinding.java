/*
 * Binds the item_payment_book layout, which is a single ImageView, so root and ivBookImage end up
 * as one view. inflate builds the view, optionally adds it to the parent, and hands it to bind,
 * which throws NullPointerException on null input.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

/** The class which generated from item_payment_book.xml */
public final class ItemPaymentBookBinding implements ViewBinding {
  @NonNull
  public final ImageView root;

  /**
   * Same ImageView as root; setting an image through either field changes the one view.
   */
  @NonNull
  public final ImageView ivBookImage;

  public ItemPaymentBookBinding(@NonNull ImageView root, @NonNull ImageView ivBookImage) {
    this.root = root;
    this.ivBookImage = ivBookImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static ItemPaymentBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBookBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout's root is not an ImageView.
    ImageView ivBookImage = (ImageView) rootView;

    return new ItemPaymentBookBinding((ImageView) rootView, ivBookImage);
  }
}
