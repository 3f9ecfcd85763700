/*
 * Binds the bookmarks screen: a FrameLayout root holding a loading view, an empty-list view and a
 * LimitedVelocityRecyclerView. The loading and empty views are nested layouts. bind finds each
 * one's root by id and hands it to that layout's own binding class, so those fields hold nested
 * bindings rather than plain views. The root is exposed twice, as rootView and as
 * fragmentBookmarksRoot, which are the same object. Both inflate methods finish in bind.
 */
package ru.calvovel.android.chapterlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.chapterlist.R;
import ru.calvovel.android.commons.databinding.LoadingViewBinding;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

public final class FragmentBookmarksBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LoadingViewBinding bookMarksLoadingView;

  /**
   * Built by ViewBookmarkListEmptyBinding.bind, which throws its own missing-view exception if the
   * nested layout lacks its image or text view.
   */
  @NonNull
  public final ViewBookmarkListEmptyBinding bookmarksEmptyView;

  @NonNull
  public final FrameLayout fragmentBookmarksRoot;

  @NonNull
  public final LimitedVelocityRecyclerView recyclerView;

  public FragmentBookmarksBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingViewBinding bookMarksLoadingView,
      @NonNull ViewBookmarkListEmptyBinding bookmarksEmptyView,
      @NonNull FrameLayout fragmentBookmarksRoot, @NonNull LimitedVelocityRecyclerView recyclerView) {
    this.rootView = rootView;
    this.bookMarksLoadingView = bookMarksLoadingView;
    this.bookmarksEmptyView = bookmarksEmptyView;
    this.fragmentBookmarksRoot = fragmentBookmarksRoot;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout params. Passing true with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bookMarksLoadingView;
      View bookMarksLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bookMarksLoadingView == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found, so a failure inside the loading
      // layout stops bind before the later lookups run.
      LoadingViewBinding bookMarksLoadingView_ = LoadingViewBinding.bind(bookMarksLoadingView);

      id = R.id.bookmarksEmptyView;
      View bookmarksEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksEmptyView == null) {
        break missingId;
      }
      ViewBookmarkListEmptyBinding bookmarksEmptyView_ = ViewBookmarkListEmptyBinding.bind(bookmarksEmptyView);

      // The root is cast rather than looked up because findChildViewById searches only beneath
      // rootView, never rootView itself, so looking up the root's own id would return null.
      FrameLayout fragmentBookmarksRoot = (FrameLayout) rootView;

      // The field is named recyclerView but the id is recycler_view, so a missing view is reported
      // in the exception message under recycler_view.
      id = R.id.recycler_view;
      LimitedVelocityRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentBookmarksBinding((FrameLayout) rootView, bookMarksLoadingView_,
          bookmarksEmptyView_, fragmentBookmarksRoot, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
