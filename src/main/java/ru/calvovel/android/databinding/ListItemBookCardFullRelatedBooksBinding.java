/*
 * Wraps the related-books list item layout, holding its LinearLayout root and the
 * AutofitRecyclerView inside it. Both inflate overloads end in bind, or a caller can pass an
 * already inflated view to bind directly. bind looks up the single child by id and throws a
 * NullPointerException naming the resource when it is absent.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;

public final class ListItemBookCardFullRelatedBooksBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutofitRecyclerView arvRelatedBooks;

  public ListItemBookCardFullRelatedBooksBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitRecyclerView arvRelatedBooks) {
    this.rootView = rootView;
    this.arvRelatedBooks = arvRelatedBooks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookCardFullRelatedBooksBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookCardFullRelatedBooksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for that
    // parent without adding the view. Attaching is then done by hand below, and only when asked
    // for.
    View root = inflater.inflate(R.layout.list_item_book_card_full_related_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookCardFullRelatedBooksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arv_related_books;
      AutofitRecyclerView arvRelatedBooks = rootView.findViewById(id);
      if (arvRelatedBooks == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new ListItemBookCardFullRelatedBooksBinding((LinearLayout) rootView, arvRelatedBooks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
