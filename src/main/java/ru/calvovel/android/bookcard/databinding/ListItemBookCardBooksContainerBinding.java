/*
 * Binds a list item whose ConstraintLayout root wraps one RecyclerView, exposed as
 * recyclerViewBookCardBooks. bind looks up that single id and throws a NullPointerException naming
 * it when it is absent.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;

public final class ListItemBookCardBooksContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewBookCardBooks;

  public ListItemBookCardBooksContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewBookCardBooks) {
    this.rootView = rootView;
    this.recyclerViewBookCardBooks = recyclerViewBookCardBooks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookCardBooksContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookCardBooksContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching, when requested, happens on the next
    // lines and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_book_card_books_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookCardBooksContainerBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // With a single lookup, the break can only come from recyclerViewBookCardBooks, so the error
    // always names that id.
    missingId: {
      id = R.id.recyclerViewBookCardBooks;
      RecyclerView recyclerViewBookCardBooks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBookCardBooks == null) {
        break missingId;
      }

      // The root is cast after the lookup, and a root that is not a ConstraintLayout fails with
      // ClassCastException.
      return new ListItemBookCardBooksContainerBinding((ConstraintLayout) rootView,
          recyclerViewBookCardBooks);
    }
    // getResourceName resolves the id to its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
