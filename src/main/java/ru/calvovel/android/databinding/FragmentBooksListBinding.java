/*
 * Binds the fragment_books_list layout, whose root is a SwipeRefreshLayout, to typed fields.
 * inflate builds the tree and passes its root to bind. bind requires booksList and
 * content_container to be found by id and throws a NullPointerException naming the first one that
 * is absent. swipeRefreshLayout is never looked up: it is the root view itself, so rootView and
 * swipeRefreshLayout always refer to the same object.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;

public final class FragmentBooksListBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AutofitRecyclerView booksList;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentBooksListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AutofitRecyclerView booksList, @NonNull FrameLayout contentContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.booksList = booksList;
    this.contentContainer = contentContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBooksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBooksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the layout root as the returned view for bind. When attachToParent is
    // true, the view is added to parent here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_books_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBooksListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.booksList;
      AutofitRecyclerView booksList = ViewBindings.findChildViewById(rootView, id);
      if (booksList == null) {
        break missingId;
      }

      id = R.ViewIds.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The refresh layout is the root, so it is cast rather than searched for. A root of any
      // other class throws ClassCastException here, after both children have been found.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentBooksListBinding((SwipeRefreshLayout) rootView, booksList,
          contentContainer, swipeRefreshLayout);
    }
    // id names the lookup that broke out: booksList if the list is absent, otherwise
    // content_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
