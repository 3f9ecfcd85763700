/*
 * Binds the tags-and-genres list item, whose layout root is itself a LimitedVelocityRecyclerView
 * with no named children. bind only checks for null and casts, so the binding is just a typed
 * handle on that recycler, exposed through rootView and getRoot.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

public final class ListItemBookCardTagsAndGenresBinding implements ViewBinding {
  @NonNull
  public final LimitedVelocityRecyclerView rootView;

  public ListItemBookCardTagsAndGenresBinding(@NonNull LimitedVelocityRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LimitedVelocityRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookCardTagsAndGenresBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookCardTagsAndGenresBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // As in the other list item bindings, parent only shapes the layout params. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_book_card_tags_and_genres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookCardTagsAndGenresBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a LimitedVelocityRecyclerView, for
    // example when bind is called on a container that merely holds one.
    return new ListItemBookCardTagsAndGenresBinding((LimitedVelocityRecyclerView) rootView);
  }
}
