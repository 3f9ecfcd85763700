/*
 * Binds the search screen layout rooted at a LinearLayout. It holds Compose hosts, a suggestions
 * list, a tab strip with a pager for results, loading and offline views, and two included
 * sub-layouts wrapped in their own bindings. inflate builds the tree without attaching it, then
 * bind looks up each child by id in the order of the fields. It stops at the first missing one and
 * reports its resource name through a NullPointerException. The result only holds references, and
 * each call to bind returns a new object.
 */
package ru.calvovel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.calvovel.android.commons.databinding.ViewBooksSearchEmptyBinding;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;
import ru.calvovel.search.R;

public final class FilterableFragmentSearchForAbBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ComposeView composeViewSearchDashboard;

  /**
   * Typed binding for the included empty-state layout, created by that layout's own bind instead
   * of being kept as a plain View.
   */
  @NonNull
  public final ViewBooksSearchEmptyBinding emptyView;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final LinearLayout filterableFragmentSearchRoot;

  @NonNull
  public final FrameLayout frameLayoutSearchFullscreenLoading;

  @NonNull
  public final ConstraintLayout layoutSearchResults;

  @NonNull
  public final AutofitRecyclerView recyclerViewSearchSuggestions;

  /**
   * Nested binding for the included server-error layout, built the same way as emptyView.
   */
  @NonNull
  public final LayoutServerErrorBinding serverError;

  @NonNull
  public final TabLayout tlSearchResults;

  @NonNull
  public final TextView tvSearchInternetNotAvailable;

  @NonNull
  public final View viewTabsDivider;

  @NonNull
  public final ViewPager2 vpSearchResults;

  public FilterableFragmentSearchForAbBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull ComposeView composeViewSearchDashboard,
      @NonNull ViewBooksSearchEmptyBinding emptyView,
      @NonNull LinearLayout filterableFragmentSearchRoot,
      @NonNull FrameLayout frameLayoutSearchFullscreenLoading,
      @NonNull ConstraintLayout layoutSearchResults,
      @NonNull AutofitRecyclerView recyclerViewSearchSuggestions,
      @NonNull LayoutServerErrorBinding serverError, @NonNull TabLayout tlSearchResults,
      @NonNull TextView tvSearchInternetNotAvailable, @NonNull View viewTabsDivider,
      @NonNull ViewPager2 vpSearchResults) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.composeViewSearchDashboard = composeViewSearchDashboard;
    this.emptyView = emptyView;
    this.filterableFragmentSearchRoot = filterableFragmentSearchRoot;
    this.frameLayoutSearchFullscreenLoading = frameLayoutSearchFullscreenLoading;
    this.layoutSearchResults = layoutSearchResults;
    this.recyclerViewSearchSuggestions = recyclerViewSearchSuggestions;
    this.serverError = serverError;
    this.tlSearchResults = tlSearchResults;
    this.tvSearchInternetNotAvailable = tvSearchInternetNotAvailable;
    this.viewTabsDivider = viewTabsDivider;
    this.vpSearchResults = vpSearchResults;
  }

  @NonNull
  public static FilterableFragmentSearchForAbBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share one labeled block. Any null breaks out with id holding the id that failed,
    // and the code after the block turns it into a message.
    missingId: {
      id = R.ViewIds.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.ViewIds.composeViewSearchDashboard;
      ComposeView composeViewSearchDashboard = ViewBindings.findChildViewById(rootView, id);
      if (composeViewSearchDashboard == null) {
        break missingId;
      }

      id = R.ViewIds.empty_view;
      // Looked up as a plain View and then passed to the nested binding's bind. A missing include
      // is reported here under this id, before that call runs.
      View empty_view = ViewBindings.findChildViewById(rootView, id);
      if (empty_view == null) {
        break missingId;
      }
      ViewBooksSearchEmptyBinding emptyView = ViewBooksSearchEmptyBinding.bind(empty_view);

      // The cast happens partway through the sequence. A root that is not a LinearLayout fails
      // with ClassCastException after the first three lookups but before the remaining ones.
      LinearLayout filterableFragmentSearchRoot = (LinearLayout) rootView;

      id = R.ViewIds.frameLayoutSearchFullscreenLoading;
      FrameLayout frameLayoutSearchFullscreenLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutSearchFullscreenLoading == null) {
        break missingId;
      }

      id = R.ViewIds.layoutSearchResults;
      ConstraintLayout layoutSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchResults == null) {
        break missingId;
      }

      id = R.ViewIds.recyclerViewSearchSuggestions;
      AutofitRecyclerView recyclerViewSearchSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchSuggestions == null) {
        break missingId;
      }

      id = R.ViewIds.serverError;
      View server_error = ViewBindings.findChildViewById(rootView, id);
      if (server_error == null) {
        break missingId;
      }
      LayoutServerErrorBinding serverError = LayoutServerErrorBinding.bind(server_error);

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

      id = R.ViewIds.viewTabsDivider;
      View viewTabsDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTabsDivider == null) {
        break missingId;
      }

      id = R.ViewIds.vp_search_results;
      ViewPager2 vpSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (vpSearchResults == null) {
        break missingId;
      }

      // rootView is cast again here, so rootView and filterableFragmentSearchRoot end up as the
      // same LinearLayout.
      return new FilterableFragmentSearchForAbBinding((LinearLayout) rootView, composeView,
          composeViewSearchDashboard, emptyView, filterableFragmentSearchRoot,
          frameLayoutSearchFullscreenLoading, layoutSearchResults, recyclerViewSearchSuggestions,
          serverError, tlSearchResults, tvSearchInternetNotAvailable, viewTabsDivider,
          vpSearchResults);
    }
    // Example: if tl_search_results is absent, the seven lookups before it succeeded and id still
    // equals R.ViewIds.tl_search_results. The exception then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FilterableFragmentSearchForAbBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout attributes are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterableFragmentSearchForAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. When it is true the view is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.filterable_fragment_search_for_ab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
