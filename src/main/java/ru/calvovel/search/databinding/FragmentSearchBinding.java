/*
 * Holds direct references to the views of the fragment_search layout, so callers need not look
 * them up again. inflate creates the layout and hands its root to bind. bind finds each required
 * child by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The serverError child is an included layout wrapped in its own LayoutServerErrorBinding.
 * The root view is also used as fragmentSearchRoot, so both fields point at the same LinearLayout.
 */
package ru.calvovel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;
import ru.calvovel.search.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearchQuery;

  @NonNull
  public final LinearLayout fragmentSearchRoot;

  @NonNull
  public final FrameLayout frameLayoutSearchFullscreenLoading;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ConstraintLayout layoutSearchResults;

  @NonNull
  public final AutofitRecyclerView recyclerViewSearchContentList;

  @NonNull
  public final LayoutServerErrorBinding serverError;

  @NonNull
  public final TabLayout tlSearchResults;

  @NonNull
  public final TextView tvSearchInternetNotAvailable;

  @NonNull
  public final ViewPager2 vpSearchResults;

  /**
   * Only stores the views it is given and does no checks of its own; bind is the path that
   * confirms each view exists.
   */
  public FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchQuery,
      @NonNull LinearLayout fragmentSearchRoot,
      @NonNull FrameLayout frameLayoutSearchFullscreenLoading, @NonNull ImageView ivClearText,
      @NonNull ConstraintLayout layoutSearchResults,
      @NonNull AutofitRecyclerView recyclerViewSearchContentList,
      @NonNull LayoutServerErrorBinding serverError, @NonNull TabLayout tlSearchResults,
      @NonNull TextView tvSearchInternetNotAvailable, @NonNull ViewPager2 vpSearchResults) {
    this.rootView = rootView;
    this.etSearchQuery = etSearchQuery;
    this.fragmentSearchRoot = fragmentSearchRoot;
    this.frameLayoutSearchFullscreenLoading = frameLayoutSearchFullscreenLoading;
    this.ivClearText = ivClearText;
    this.layoutSearchResults = layoutSearchResults;
    this.recyclerViewSearchContentList = recyclerViewSearchContentList;
    this.serverError = serverError;
    this.tlSearchResults = tlSearchResults;
    this.tvSearchInternetNotAvailable = tvSearchInternetNotAvailable;
    this.vpSearchResults = vpSearchResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and the view is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, which is what bind expects. The parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the error path below while id still holds
    // the id that was being searched for.
    missingId: {
      id = R.ViewIds.et_search_query;
      EditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      // The root is the fragmentSearchRoot view, so it is cast rather than searched. A root that
      // is not a LinearLayout throws ClassCastException here, before any id is checked.
      LinearLayout fragmentSearchRoot = (LinearLayout) rootView;

      id = R.ViewIds.frameLayoutSearchFullscreenLoading;
      FrameLayout frameLayoutSearchFullscreenLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutSearchFullscreenLoading == null) {
        break missingId;
      }

      id = R.ViewIds.iv_clear_text;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.ViewIds.layoutSearchResults;
      ConstraintLayout layoutSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchResults == null) {
        break missingId;
      }

      id = R.ViewIds.recyclerViewSearchContentList;
      AutofitRecyclerView recyclerViewSearchContentList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchContentList == null) {
        break missingId;
      }

      id = R.ViewIds.serverError;
      // serverError is an included layout, so it is found as a plain View and then wrapped by
      // LayoutServerErrorBinding.bind. Callers reach its children through that nested binding.
      View serverError = ViewBindings.findChildViewById(rootView, id);
      if (serverError == null) {
        break missingId;
      }
      LayoutServerErrorBinding binding_serverError = LayoutServerErrorBinding.bind(serverError);

      id = R.ViewIds.tl_search_results;
      TabLayout tlSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (tlSearchResults == null) {
        break missingId;
      }

      id = R.ViewIds.tv_search_internet_not_available;
      TextView tvSearchInternetNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchInternetNotAvailable == null) {
        break missingId;
      }

      id = R.ViewIds.vp_search_results;
      ViewPager2 vpSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (vpSearchResults == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; rootView is passed twice, as the root
      // and as fragmentSearchRoot.
      return new FragmentSearchBinding((LinearLayout) rootView, etSearchQuery, fragmentSearchRoot,
          frameLayoutSearchFullscreenLoading, ivClearText, layoutSearchResults,
          recyclerViewSearchContentList, binding_serverError, tlSearchResults,
          tvSearchInternetNotAvailable, vpSearchResults);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry. For example,
    // a missing tab layout gives a message ending in id/tl_search_results.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
