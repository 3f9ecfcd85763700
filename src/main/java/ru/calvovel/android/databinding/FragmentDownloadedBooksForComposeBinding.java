/*
 * Binds the fragment_downloaded_books_for_compose layout, whose root is a FrameLayout, to typed
 * fields. inflate builds the tree and passes its root to bind. bind requires booksList and
 * swipeRefreshLayout by id and throws a NullPointerException naming the first one that is absent.
 * contentContainer is not searched for, because it is the root itself, so rootView and
 * contentContainer hold the same object.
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

public final class FragmentDownloadedBooksForComposeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AutofitRecyclerView booksList;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentDownloadedBooksForComposeBinding(@NonNull FrameLayout rootView,
      @NonNull AutofitRecyclerView booksList, @NonNull FrameLayout contentContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.booksList = booksList;
    this.contentContainer = contentContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadedBooksForComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadedBooksForComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes bind receive the layout root rather than the parent. Attachment
    // happens afterwards by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_downloaded_books_for_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadedBooksForComposeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.booksList;
      AutofitRecyclerView booksList = ViewBindings.findChildViewById(rootView, id);
      if (booksList == null) {
        break missingId;
      }

      // The root doubles as the content container. The cast sits between the two lookups, so a
      // root of another class throws ClassCastException only after booksList has been found.
      FrameLayout contentContainer = (FrameLayout) rootView;

      id = R.ViewIds.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentDownloadedBooksForComposeBinding((FrameLayout) rootView, booksList,
          contentContainer, swipeRefreshLayout);
    }
    // id is booksList if the list lookup failed, and swipeRefreshLayout otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
