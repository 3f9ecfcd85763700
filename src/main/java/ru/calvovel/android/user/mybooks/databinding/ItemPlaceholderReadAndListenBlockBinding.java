/*
 * Binds the layout item_placeholder_read_and_listen_block by holding its LinearLayout root, and
 * none of the layout's children are exposed. bind is the single path that checks and casts, and
 * both inflate overloads reach it.
 */
package ru.calvovel.android.user.mybooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.user.mybooks.R;

public final class ItemPlaceholderReadAndListenBlockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemPlaceholderReadAndListenBlockBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceholderReadAndListenBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceholderReadAndListenBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_placeholder_read_and_listen_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceholderReadAndListenBlockBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException.
    return new ItemPlaceholderReadAndListenBlockBinding((LinearLayout) rootView);
  }
}
