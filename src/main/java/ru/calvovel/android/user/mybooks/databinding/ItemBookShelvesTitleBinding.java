/*
 * Wraps the item_book_shelves_title layout, a single TextView that is the layout root, so bind
 * needs no child lookups. Both inflate overloads load the layout and finish in bind.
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

public final class ItemBookShelvesTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemBookShelvesTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookShelvesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookShelvesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent; it
    // is added afterwards only on request, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_book_shelves_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookShelvesTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBookShelvesTitleBinding((TextView) rootView);
  }
}
