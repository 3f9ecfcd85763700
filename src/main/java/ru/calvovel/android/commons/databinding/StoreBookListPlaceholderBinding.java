/*
 * Binds the store book-list placeholder layout, whose root is a LinearLayout and whose children
 * are not looked up by ID. Both inflate overloads end in bind, which only checks for null and
 * casts the root. A root of another view type fails there with ClassCastException.
 */
package ru.calvovel.android.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.commons.R;

public final class StoreBookListPlaceholderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public StoreBookListPlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBookListPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBookListPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the addView below. If attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.store_book_list_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBookListPlaceholderBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here by hand.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StoreBookListPlaceholderBinding((LinearLayout) rootView);
  }
}
