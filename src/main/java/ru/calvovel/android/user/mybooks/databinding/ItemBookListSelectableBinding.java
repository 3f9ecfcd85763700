/*
 * Binds a selectable book-list row. Its LinearLayout root holds one child with ID
 * itemBookListLayout, and that child is bound through ItemBookListBinding, so the row's five views
 * are reached through the nested itemBookListLayout field.
 */
package ru.calvovel.android.user.mybooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.user.mybooks.R;

public final class ItemBookListSelectableBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemBookListBinding itemBookListLayout;

  public ItemBookListSelectableBinding(@NonNull LinearLayout rootView,
      @NonNull ItemBookListBinding itemBookListLayout) {
    this.rootView = rootView;
    this.itemBookListLayout = itemBookListLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookListSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookListSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_list_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookListSelectableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemBookListLayout;
      // Only this one view is searched directly. If it is absent, the block exits with id set to
      // R.id.itemBookListLayout.
      View itemBookListLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBookListLayout == null) {
        break missingId;
      }
      // ItemBookListBinding.bind treats the found view as its own root: it casts it to
      // LinearLayout and searches its five IDs beneath it. A missing one throws from that call,
      // naming that inner view's ID.
      ItemBookListBinding itemBookListLayoutBinding = ItemBookListBinding.bind(itemBookListLayout);

      return new ItemBookListSelectableBinding((LinearLayout) rootView, itemBookListLayoutBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
