/*
 * Binds the news fragment layout to typed fields. inflate builds the view tree and passes its root
 * to bind. bind finds each required child in a fixed order, then either builds the binding or
 * throws, naming the first view it could not find. The included loading, empty-list and
 * no-connection layouts are wrapped in their own bindings through their bind methods.
 */
package ru.calvovel.android.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.commons.databinding.LoadingViewBinding;
import ru.calvovel.android.commons.databinding.NoConnectionViewBinding;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;
import ru.calvovel.android.news.R;

@SuppressWarnings("NullableProblems")
public final class FragmentNewsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final CoordinatorLayout fragmentNewsRoot;

    @NonNull
    public final LoadingViewBinding mergeLoadingView;

    @NonNull
    public final AutofitRecyclerView newsList;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final ViewNewsListEmptyBinding viewEmptyList;

    @NonNull
    public final NoConnectionViewBinding viewNoConnection;

    public FragmentNewsBinding(@NonNull CoordinatorLayout rootView,
                               @NonNull CoordinatorLayout fragmentNewsRoot,
                               @NonNull LoadingViewBinding mergeLoadingView,
                               @NonNull AutofitRecyclerView newsList,
                               @NonNull SwipeRefreshLayout swipeRefreshLayout,
                               @NonNull ViewNewsListEmptyBinding viewEmptyList,
                               @NonNull NoConnectionViewBinding viewNoConnection) {
        this.rootView = rootView;
        this.fragmentNewsRoot = fragmentNewsRoot;
        this.mergeLoadingView = mergeLoadingView;
        this.newsList = newsList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.viewEmptyList = viewEmptyList;
        this.viewNoConnection = viewNoConnection;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot set to false, the parent still supplies layout params, and inflate
        // returns the layout's own root rather than the parent. Attaching is done below instead,
        // so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsBinding bind(@NonNull View rootView) {
        // The cast is unchecked. A root that is not a CoordinatorLayout throws ClassCastException
        // before any child lookup.
        CoordinatorLayout fragmentNewsRoot = (CoordinatorLayout) rootView;
        // Each lookup assigns id first. When a check fails, id therefore holds the ID of the view
        // that was not found, and the exception below reports it.
        int id;
        missingId: {
            // findChildViewById searches the root's children and their descendants but never
            // matches the root itself. The checks stop at the first null.
            View mergeLoadingView = ViewBindings.findChildViewById(rootView, id = R.Id.mergeLoadingView);
            if (mergeLoadingView != null) {
                // The included layout's own bind may throw too, if one of its required views is
                // missing.
                LoadingViewBinding mergeLoadingViewBinding = LoadingViewBinding.bind(mergeLoadingView);
                AutofitRecyclerView newsList = ViewBindings.findChildViewById(rootView, id = R.Id.newsList);
                if (newsList != null) {
                    SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id = R.Id.swipeRefreshLayout);
                    if (swipeRefreshLayout != null) {
                        View viewEmptyList = ViewBindings.findChildViewById(rootView, id = R.Id.viewEmptyList);
                        if (viewEmptyList != null) {
                            ViewNewsListEmptyBinding viewNewsListEmptyBinding = ViewNewsListEmptyBinding.bind(viewEmptyList);
                            View viewNoConnection = ViewBindings.findChildViewById(rootView, id = R.Id.viewNoConnection);
                            if (viewNoConnection != null) {
                                NoConnectionViewBinding noConnectionViewBinding = NoConnectionViewBinding.bind(viewNoConnection);
                                return new FragmentNewsBinding(fragmentNewsRoot, fragmentNewsRoot, mergeLoadingViewBinding, newsList, swipeRefreshLayout, viewNewsListEmptyBinding, noConnectionViewBinding);
                            }
                        }
                    }
                }
            }
            // Reached only after a lookup returned null. getResourceName turns the saved id into
            // its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
    }
}
