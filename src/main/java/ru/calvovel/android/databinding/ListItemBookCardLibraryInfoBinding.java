/*
 * Binds the library-info list item: a LinearLayout root with an availability sub-layout and four
 * TextViews. The inflate overloads inflate the layout and hand the root to bind. bind resolves
 * each child by id in a fixed order and builds the binding only when all five are found.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ListItemBookCardLibraryInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLibraryInfoAvailable;

  @NonNull
  public final TextView tvGottenBooksCount;

  @NonNull
  public final TextView tvQueueBooks;

  @NonNull
  public final TextView tvTotalBookCount;

  @NonNull
  public final TextView tvUnvailableTitle;

  public ListItemBookCardLibraryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLibraryInfoAvailable, @NonNull TextView tvGottenBooksCount,
      @NonNull TextView tvQueueBooks, @NonNull TextView tvTotalBookCount,
      @NonNull TextView tvUnvailableTitle) {
    this.rootView = rootView;
    this.llLibraryInfoAvailable = llLibraryInfoAvailable;
    this.tvGottenBooksCount = tvGottenBooksCount;
    this.tvQueueBooks = tvQueueBooks;
    this.tvTotalBookCount = tvTotalBookCount;
    this.tvUnvailableTitle = tvUnvailableTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookCardLibraryInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookCardLibraryInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_book_card_library_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookCardLibraryInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the resource that was missing. For example, if tv_queue_books is absent, id equals
    // R.id.tv_queue_books when the break fires, and the message names that resource.
    missingId: {
      id = R.id.ll_library_info_available;
      LinearLayout llLibraryInfoAvailable = rootView.findViewById(id);
      if (llLibraryInfoAvailable == null) {
        break missingId;
      }

      id = R.id.tv_gotten_books_count;
      TextView tvGottenBooksCount = rootView.findViewById(id);
      if (tvGottenBooksCount == null) {
        break missingId;
      }

      id = R.id.tv_queue_books;
      TextView tvQueueBooks = rootView.findViewById(id);
      if (tvQueueBooks == null) {
        break missingId;
      }

      id = R.id.tv_total_book_count;
      TextView tvTotalBookCount = rootView.findViewById(id);
      if (tvTotalBookCount == null) {
        break missingId;
      }

      id = R.id.tv_unvailable_title;
      TextView tvUnvailableTitle = rootView.findViewById(id);
      if (tvUnvailableTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null; the root itself must be a
      // LinearLayout for the cast to succeed.
      return new ListItemBookCardLibraryInfoBinding((LinearLayout) rootView,
          llLibraryInfoAvailable, tvGottenBooksCount, tvQueueBooks, tvTotalBookCount,
          tvUnvailableTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
