/*
 * Typed view holder for fragment_books_resizable_list: a LinearLayout root containing an
 * AutofitRecyclerView of books, a content container and a SwipeRefreshLayout. inflate always
 * inflates detached, attaches on request, then calls bind; bind can also be called on any tree
 * built from that layout. Lookups run in the order booksList, content_container,
 * swipeRefreshLayout, and a binding is created only when all three are found.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;

public final class FragmentBooksResizableListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutofitRecyclerView booksList;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentBooksResizableListBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitRecyclerView booksList, @NonNull LinearLayout contentContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.booksList = booksList;
    this.contentContainer = contentContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBooksResizableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBooksResizableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView below rather than through the inflater, so a true
    // attachToParent with a null parent cannot be honoured.
    View root = inflater.inflate(R.layout.fragment_books_resizable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBooksResizableListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Worked case: booksList and content_container are found but swipeRefreshLayout is not. The
    // break leaves id equal to R.id.swipeRefreshLayout, so the message names that view, and the
    // views found at earlier steps are discarded.
    missingId: {
      id = R.id.booksList;
      AutofitRecyclerView booksList = rootView.findViewById(id);
      if (booksList == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentBooksResizableListBinding((LinearLayout) rootView, booksList,
          contentContainer, swipeRefreshLayout);
    }
    // The numeric id is turned into its resource name only on this failure path, so a successful
    // bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
