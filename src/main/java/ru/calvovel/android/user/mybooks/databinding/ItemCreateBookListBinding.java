/*
 * Wraps the item_create_book_list layout, a lone TextView root that the binding exposes directly.
 * The inflate overloads create it, optionally add it to a parent, and then call bind.
 */
package ru.calvovel.android.user.mybooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.user.mybooks.R;

public final class ItemCreateBookListBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemCreateBookListBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateBookListBinding bind(@NonNull View rootView) {
    // Null is rejected with a NullPointerException naming rootView before the cast below; a root
    // that is not a TextView instead throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCreateBookListBinding((TextView) rootView);
  }
}
