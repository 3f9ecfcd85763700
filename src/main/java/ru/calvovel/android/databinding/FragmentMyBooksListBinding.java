/*
 * Holds typed references to the fragment_my_books_list layout's book list, content container, app
 * bar, collapsing toolbar and swipe-refresh layout, under a LinearLayout root. inflate builds the
 * tree and hands it to bind, which finds five children by id in a fixed order and stops at the
 * first one absent. The root is exposed twice, as rootView and as fragmentMyBooksListRoot, and
 * both fields point at the same LinearLayout.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;

public final class FragmentMyBooksListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutofitRecyclerView booksList;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * The same object as rootView; bind fills it by casting the root itself, not by a child lookup.
   */
  @NonNull
  public final LinearLayout fragmentMyBooksListRoot;

  @NonNull
  public final AppBarLayout searchAppBar;

  @NonNull
  public final CollapsingToolbarLayout searchCollapsingLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Stores all views without checks; only bind guarantees they come from one tree and that
   * fragmentMyBooksListRoot equals rootView.
   */
  public FragmentMyBooksListBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitRecyclerView booksList, @NonNull LinearLayout contentContainer,
      @NonNull LinearLayout fragmentMyBooksListRoot, @NonNull AppBarLayout searchAppBar,
      @NonNull CollapsingToolbarLayout searchCollapsingLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.booksList = booksList;
    this.contentContainer = contentContainer;
    this.fragmentMyBooksListRoot = fragmentMyBooksListRoot;
    this.searchAppBar = searchAppBar;
    this.searchCollapsingLayout = searchCollapsingLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBooksListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and keeps only its
    // own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBooksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching is handled by the next step, so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.fragment_my_books_list, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBooksListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order booksList, content_container, search_app_bar,
    // search_collapsing_layout, swipeRefreshLayout. For example, if only swipeRefreshLayout is
    // missing, the first four pass and the error names swipeRefreshLayout.
    missingId: {
      id = R.id.booksList;
      AutofitRecyclerView booksList = ViewBindings.findChildViewById(rootView, id);
      if (booksList == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The cast runs before the last three lookups, so a root that is not a LinearLayout throws
      // ClassCastException here instead of reporting a later missing view.
      LinearLayout fragmentMyBooksListRoot = (LinearLayout) rootView;

      id = R.id.search_app_bar;
      AppBarLayout searchAppBar = ViewBindings.findChildViewById(rootView, id);
      if (searchAppBar == null) {
        break missingId;
      }

      id = R.id.search_collapsing_layout;
      CollapsingToolbarLayout searchCollapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchCollapsingLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentMyBooksListBinding((LinearLayout) rootView, booksList, contentContainer,
          fragmentMyBooksListRoot, searchAppBar, searchCollapsingLayout, swipeRefreshLayout);
    }
    // Converts the id kept at the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
