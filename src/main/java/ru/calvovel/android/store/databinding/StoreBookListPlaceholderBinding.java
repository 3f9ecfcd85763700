/*
 * Binds the store_book_list_placeholder layout, exposing only its LinearLayout root and no child
 * views. The inflate overloads differ only in whether a parent is supplied, and both hand the
 * inflated root to bind.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.calvovel.android.store.R;

/**
 * A view binding class for the layout R.layout.store_book_list_placeholder.
 */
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
    // The view is added to parent only after inflation, so root stays the layout's own root rather
    // than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.store_book_list_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBookListPlaceholderBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // With no child references to resolve, binding reduces to a null check and a cast; a root that
    // is not a LinearLayout throws ClassCastException.
    return new StoreBookListPlaceholderBinding((LinearLayout) rootView);
  }
}
