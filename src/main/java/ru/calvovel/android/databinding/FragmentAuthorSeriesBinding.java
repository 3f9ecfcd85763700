/*
 * Holds typed references to the views of the fragment_author_series layout, so callers reach them
 * without repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required child by id in a fixed order and stops at the first missing
 * one with a NullPointerException that names it. The root FrameLayout is stored twice, as rootView
 * and as authorSeriesFragmentRoot, because bind passes the same cast object for both. Every field
 * is final and is set once in the constructor.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;

public final class FragmentAuthorSeriesBinding implements ViewBinding {
  /**
   * getRoot returns this view, and it is the same object as authorSeriesFragmentRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout authorSeriesFragmentRoot;

  @NonNull
  public final AutofitRecyclerView booksList;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentAuthorSeriesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout authorSeriesFragmentRoot, @NonNull AutofitRecyclerView booksList,
      @NonNull TextView emptyView, @NonNull TextView errorView, @NonNull ProgressBar progressView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.authorSeriesFragmentRoot = authorSeriesFragmentRoot;
    this.booksList = booksList;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.progressView = progressView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the returned view the layout's own root, which bind needs, while
    // a given parent still supplies layout parameters. Attaching is then done by hand, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_author_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorSeriesBinding bind(@NonNull View rootView) {
    // The cast comes before the labelled block, so a root of another class throws
    // ClassCastException before any id is checked.
    FrameLayout authorSeriesFragmentRoot = (FrameLayout) rootView;
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.booksList;
      AutofitRecyclerView booksList = ViewBindings.findChildViewById(rootView, id);
      if (booksList == null) {
        break missingId;
      }

      id = R.ViewIds.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.ViewIds.error_view;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.ViewIds.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.ViewIds.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentAuthorSeriesBinding(authorSeriesFragmentRoot, authorSeriesFragmentRoot,
          booksList, emptyView, errorView, progressView, swipeRefresh);
    }
    // Only a break reaches here, and id still holds the last id assigned, which is the one whose
    // lookup failed. For example, if booksList is found but empty_view is not, the message names
    // empty_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
