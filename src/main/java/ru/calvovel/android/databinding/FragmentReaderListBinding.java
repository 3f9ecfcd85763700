/*
 * Binds the reader list screen layout: an app bar with a toolbar and its shadow view, a
 * RecyclerView, and a SwipeRefreshLayout, all under a RelativeLayout root. The inflate methods
 * build the layout and pass its root to bind. bind resolves the five children in order, and the
 * constructor only stores them.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.calvovel.android.R;

public final class FragmentReaderListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout readerAppbarLayout;

  @NonNull
  public final Toolbar readerBookmarksToolbar;

  @NonNull
  public final RecyclerView readerListview;

  @NonNull
  public final View readerToolbarShadow;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  public FragmentReaderListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout readerAppbarLayout, @NonNull Toolbar readerBookmarksToolbar,
      @NonNull RecyclerView readerListview, @NonNull View readerToolbarShadow,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.readerAppbarLayout = readerAppbarLayout;
    this.readerBookmarksToolbar = readerBookmarksToolbar;
    this.readerListview = readerListview;
    this.readerToolbarShadow = readerToolbarShadow;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams even when not attaching; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_reader_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderListBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the error path, with id still set to the id that
    // failed.
    missingId: {
      id = R.id.reader_appbar_layout;
      // The result is cast to the declared type on assignment, so a view of the wrong class under
      // this id throws ClassCastException rather than being reported as missing.
      AppBarLayout readerAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (readerAppbarLayout == null) {
        break missingId;
      }

      id = R.id.reader_bookmarks_toolbar;
      Toolbar readerBookmarksToolbar = ViewBindings.findChildViewById(rootView, id);
      if (readerBookmarksToolbar == null) {
        break missingId;
      }

      id = R.id.reader_listview;
      RecyclerView readerListview = ViewBindings.findChildViewById(rootView, id);
      if (readerListview == null) {
        break missingId;
      }

      id = R.id.reader_toolbar_shadow;
      View readerToolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (readerToolbarShadow == null) {
        break missingId;
      }

      // This id uses camel case, unlike the others, so the layout must declare it with exactly
      // this spelling.
      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so bind accepts only a root of that class.
      return new FragmentReaderListBinding((RelativeLayout) rootView, readerAppbarLayout,
          readerBookmarksToolbar, readerListview, readerToolbarShadow, swipeLayout);
    }
    // Turns the failing integer id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
