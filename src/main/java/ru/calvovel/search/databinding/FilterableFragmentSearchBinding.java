/*
 * Gives typed access to the views of the filterable_fragment_search layout. inflate builds the
 * view tree and hands its root to bind, which looks up each required child by resource ID, wraps
 * the empty_view and serverError children in their own bindings, and stores everything in a new
 * instance. The layout root serves as both rootView and filterableFragmentSearchRoot, and getRoot
 * returns it. If any required child is absent, bind fails with a NullPointerException naming that
 * ID instead of returning a partial binding.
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

public final class FilterableFragmentSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ComposeView composeViewSearchDashboard;

    /**
     * Binding of the included empty_view layout, built by ViewBooksSearchEmptyBinding.bind over
     * that child rather than kept as a raw View.
     */
    @NonNull
    public final ViewBooksSearchEmptyBinding emptyView;

    /**
     * Same object as rootView; bind fills both fields from one cast of the root.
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
     * Binding of the included server-error layout, built from the child whose ID is serverError.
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

    public FilterableFragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView,
                                           @NonNull ComposeView composeViewSearchDashboard,
                                           @NonNull ViewBooksSearchEmptyBinding emptyView,
                                           @NonNull LinearLayout filterableFragmentSearchRoot,
                                           @NonNull FrameLayout frameLayoutSearchFullscreenLoading,
                                           @NonNull ConstraintLayout layoutSearchResults,
                                           @NonNull AutofitRecyclerView recyclerViewSearchSuggestions,
                                           @NonNull LayoutServerErrorBinding serverError,
                                           @NonNull TabLayout tlSearchResults,
                                           @NonNull TextView tvSearchInternetNotAvailable,
                                           @NonNull View viewTabsDivider, @NonNull ViewPager2 vpSearchResults) {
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

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterableFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterableFragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The parent is passed to the inflater, but the attach argument is always false, so
        // inflation never adds the view; adding happens just below and only on request, while the
        // parent can still supply layout parameters for the root.
        View root = inflater.inflate(R.layout.filterable_fragment_search, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterableFragmentSearchBinding bind(@NonNull View rootView) {
        // Holds the ID most recently looked up, so that after a break it still names the child
        // that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block; the block otherwise ends in a
        // return, so the code after it runs only when a view is missing.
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
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // The nested binding is made only after the null check, so
            // ViewBooksSearchEmptyBinding.bind is always given a found view.
            ViewBooksSearchEmptyBinding binding_emptyView = ViewBooksSearchEmptyBinding.bind(emptyView);

            // The root is cast rather than looked up; a root that is not a LinearLayout throws
            // ClassCastException here, before the remaining lookups run.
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

            id = R.ViewIds.viewTabsDivider;
            View viewTabsDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewTabsDivider == null) {
                break missingId;
            }

            // Lookups run in a fixed order, and the first one that finds nothing stops the rest;
            // if both viewTabsDivider and vp_search_results are missing, only viewTabsDivider is
            // reported.
            id = R.ViewIds.vp_search_results;
            ViewPager2 vpSearchResults = ViewBindings.findChildViewById(rootView, id);
            if (vpSearchResults == null) {
                break missingId;
            }

            return new FilterableFragmentSearchBinding((LinearLayout) rootView, composeView, composeViewSearchDashboard,
                    binding_emptyView, filterableFragmentSearchRoot, frameLayoutSearchFullscreenLoading,
                    layoutSearchResults, recyclerViewSearchSuggestions, binding_serverError, tlSearchResults,
                    tvSearchInternetNotAvailable, viewTabsDivider, vpSearchResults);
        }
        // Resolves the saved ID to its full resource name, in the package:type/entry form, so the
        // message identifies the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
