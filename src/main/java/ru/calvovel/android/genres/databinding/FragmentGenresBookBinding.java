/*
 * Binds the genre books screen from fragment_genres_book: a toolbar, an app bar, tabs, a
 * ViewPager2, and error and loading views under a CoordinatorLayout root. inflate builds the tree
 * and hands it to bind. bind resolves the children in a fixed order, wraps the error and loading
 * views in their own binding classes, and calls the constructor. getRoot returns that root, which
 * also fills fragmentGenresBookRoot, so both fields reference one view.
 */
package ru.calvovel.android.genres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.calvovel.android.commons.databinding.LoadingViewBinding;
import ru.calvovel.android.commons.databinding.NoConnectionViewBinding;
import ru.calvovel.android.genres.R;

public final class FragmentGenresBookBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final Toolbar actionBar;

    @NonNull
    public final AppBarLayout bar;

    @NonNull
    public final CoordinatorLayout fragmentGenresBookRoot;

    @NonNull
    public final NoConnectionViewBinding errorView;

    @NonNull
    public final LoadingViewBinding loadView;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentGenresBookBinding(@NonNull CoordinatorLayout rootView,
                                               @NonNull Toolbar actionBar, @NonNull AppBarLayout bar,
                                               @NonNull NoConnectionViewBinding errorView,
                                               @NonNull CoordinatorLayout fragmentGenresBookRoot,
                                               @NonNull LoadingViewBinding loadView, @NonNull TabLayout tabs,
                                               @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.bar = bar;
        this.errorView = errorView;
        this.fragmentGenresBookRoot = fragmentGenresBookRoot;
        this.loadView = loadView;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGenresBookBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGenresBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToParent is never passed to inflate. The root is added to parent below instead,
        // which needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.fragment_genres_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGenresBookBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // A break out of this block skips the return. Reaching the code after it therefore means a
        // lookup failed, and id is that lookup's ID.
        missingId:
        {
            // Lookups run in the order action_bar, bar, errorView, loadView, tabs, viewPager. Only
            // the first missing child is reported, even if several are absent.
            id = R.id.action_bar;
            Toolbar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar != null) {
                id = R.id.bar;
                AppBarLayout bar = ViewBindings.findChildViewById(rootView, id);
                if (bar != null) {
                    id = R.id.errorView;
                    View errorView = ViewBindings.findChildViewById(rootView, id);
                    if (errorView != null) {
                        NoConnectionViewBinding binding_errorView = NoConnectionViewBinding.bind(errorView);
                        // The root is cast, not searched for, since it is the
                        // fragmentGenresBookRoot view itself. A root that is not a
                        // CoordinatorLayout fails here with ClassCastException.
                        CoordinatorLayout fragmentGenresBookRoot = (CoordinatorLayout) rootView;
                        id = R.id.loadView;
                        View loadView = ViewBindings.findChildViewById(rootView, id);
                        if (loadView != null) {
                            LoadingViewBinding binding_loadView = LoadingViewBinding.bind(loadView);
                            id = R.id.tabs;
                            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
                            if (tabs != null) {
                                id = R.id.viewPager;
                                ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                                if (viewPager != null) {
                                    return new FragmentGenresBookBinding((CoordinatorLayout) rootView, actionBar,
                                            bar, binding_errorView, fragmentGenresBookRoot, binding_loadView, tabs,
                                            viewPager);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: with every child present except tabs, id is R.id.tabs here, and the exception
        // message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
