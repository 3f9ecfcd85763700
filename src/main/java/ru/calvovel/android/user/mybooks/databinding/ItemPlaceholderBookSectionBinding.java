/*
 * Binds the layout item_placeholder_book_section through its LinearLayout root alone. Inflation
 * tells the inflater not to attach. When asked, it adds the root to the parent itself, and then
 * bind wraps it.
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

public final class ItemPlaceholderBookSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemPlaceholderBookSectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceholderBookSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceholderBookSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the inflater the parent still lets the root's layout params be built for that
    // parent, even though attachment waits for the next lines.
    View root = inflater.inflate(R.layout.item_placeholder_book_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceholderBookSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Casting null would succeed, so this check is what rejects a null root, naming the argument
      // in the message.
      throw new NullPointerException("rootView");
    }

    return new ItemPlaceholderBookSectionBinding((LinearLayout) rootView);
  }
}
