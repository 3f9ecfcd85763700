/*
 * Holds typed references to the views of the fragment_tags_popular layout, so callers reach each
 * view without repeated id lookups. Both inflate methods build the view tree and then hand it to
 * bind; code that already has a root view calls bind directly. bind resolves every required child
 * and throws on the first one it cannot find. The error and loading sections are included
 * sub-layouts, so they are exposed as their own binding objects rather than as plain views.
 */
package ru.calvovel.android.genres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.calvovel.android.commons.databinding.LoadingViewBinding;
import ru.calvovel.android.commons.databinding.NoConnectionViewBinding;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;
import ru.calvovel.android.genres.R;

public final class FragmentTagsPopularBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * This wraps the included no-connection layout, and its inner views are reached through this
   * nested binding.
   */
  @NonNull
  public final NoConnectionViewBinding errorView;

  @NonNull
  public final LoadingViewBinding loadView;

  @NonNull
  public final LimitedVelocityRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The constructor stores the references without checking them; the non-null guarantee comes from
   * bind, which reaches this point only after every lookup has succeeded.
   */
  public FragmentTagsPopularBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull NoConnectionViewBinding errorView, @NonNull LoadingViewBinding loadView,
      @NonNull LimitedVelocityRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.errorView = errorView;
    this.loadView = loadView;
    this.recyclerView = recyclerView;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagsPopularBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root tag's layout attributes are not resolved against any container, and
    // the returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagsPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only supplies layout params, and
    // attaching is done by hand below. A true attachToParent with a null parent fails at addView
    // with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tags_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagsPopularBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so when a break leaves this block, id names the
    // first view not found. For example, if appBarLayout is found but collapsingToolbar is not,
    // the exception names collapsingToolbar and the later lookups never run.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Binding the include here can throw on its own if the included layout lacks one of its
      // required children.
      NoConnectionViewBinding binding_errorView = NoConnectionViewBinding.bind(errorView);

      id = R.id.loadView;
      View loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }
      LoadingViewBinding binding_loadView = LoadingViewBinding.bind(loadView);

      id = R.id.recyclerView;
      LimitedVelocityRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshLayout;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CoordinatorLayout, even when
      // every child was found.
      return new FragmentTagsPopularBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, binding_errorView, binding_loadView, recyclerView,
          swipeToRefreshLayout, toolbar);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
