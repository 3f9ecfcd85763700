/*
 * Binds the fragment_collections_list layout, rooted at a NestedScrollView, to typed fields, two
 * of which are bindings for included layouts. inflate creates the tree and passes its root to
 * bind, which looks up five ids in order and stops at the first missing one with a
 * NullPointerException naming it. For emptyCollectionLayout and loadView, the view that is found
 * goes to that layout's own bind. The resulting binding is stored instead of the raw view, so
 * callers reach those children through the nested objects.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.databinding.LoadingViewBinding;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

public final class FragmentCollectionsListBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LimitedVelocityRecyclerView collectionsList;

  /**
   * Wraps the view found under id emptyCollectionLayout, and its own fields give access to the
   * children of that included layout.
   */
  @NonNull
  public final ViewCollectionsListEmptyBinding emptyCollectionLayout;

  /**
   * Declared as a LinearLayout and found under id frameLayout, so a view of another class under
   * that id makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final LoadingViewBinding loadView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentCollectionsListBinding(@NonNull NestedScrollView rootView,
      @NonNull LimitedVelocityRecyclerView collectionsList,
      @NonNull ViewCollectionsListEmptyBinding emptyCollectionLayout,
      @NonNull LinearLayout frameLayout, @NonNull LoadingViewBinding loadView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.collectionsList = collectionsList;
    this.emptyCollectionLayout = emptyCollectionLayout;
    this.frameLayout = frameLayout;
    this.loadView = loadView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the returned view. A parent passed with
    // attachToParent true receives that root through addView and must be non-null.
    View root = inflater.inflate(R.layout.fragment_collections_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.collectionsList;
      LimitedVelocityRecyclerView collectionsList = ViewBindings.findChildViewById(rootView, id);
      if (collectionsList == null) {
        break missingId;
      }

      id = R.ViewIds.emptyCollectionLayout;
      View emptyCollectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyCollectionLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found and before later ids are checked. Any
      // exception it throws therefore surfaces even when later views of this layout are also
      // missing.
      ViewCollectionsListEmptyBinding binding_emptyCollectionLayout = ViewCollectionsListEmptyBinding.bind(emptyCollectionLayout);

      id = R.ViewIds.frameLayout;
      LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.ViewIds.loadView;
      View loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }
      LoadingViewBinding binding_loadView = LoadingViewBinding.bind(loadView);

      id = R.ViewIds.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after all five lookups have succeeded.
      return new FragmentCollectionsListBinding((NestedScrollView) rootView, collectionsList,
          binding_emptyCollectionLayout, frameLayout, binding_loadView, swipeRefreshLayout);
    }
    // id is the one whose lookup broke out. For example, it is loadView when the list, the empty
    // layout and frameLayout are present but the loading view is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
