/*
 * Wraps the item_book_section_card_container layout, whose root is itself a RecyclerView, so the
 * one view is exposed under two fields. Both inflate overloads load the layout and end in bind,
 * which can also be called on an existing root.
 */
package ru.calvovel.android.user.mybooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.user.mybooks.R;

public final class ItemBookSectionCardContainerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerViewBookSelection;

  public ItemBookSectionCardContainerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewBookSelection) {
    this.rootView = rootView;
    this.recyclerViewBookSelection = recyclerViewBookSelection;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookSectionCardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookSectionCardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root layout params from parent;
    // the view is added afterwards only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_book_section_card_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookSectionCardContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The RecyclerView is the root itself, so no child lookup is made; a root of another type
    // fails this cast with ClassCastException.
    RecyclerView recyclerViewBookSelection = (RecyclerView) rootView;

    return new ItemBookSectionCardContainerBinding((RecyclerView) rootView,
        recyclerViewBookSelection);
  }
}
