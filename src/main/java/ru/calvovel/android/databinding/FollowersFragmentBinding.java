/*
 * Binds the followers_fragment layout, a LinearLayout root containing a nested LinearLayout, a
 * LimitedVelocityRecyclerView list, an AppBarLayout, a CollapsingToolbarLayout and a
 * SwipeRefreshLayout. inflate creates the tree and hands the root to bind, which finds the five
 * children in a fixed order and throws on the first missing one. The fields point at live views,
 * so refresh state, scrolling and list contents are read and changed through them directly. The
 * root must be a LinearLayout or the cast in bind fails.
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
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

/**
 * Each instance from bind holds five non-null children under a LinearLayout root.
 */
public final class FollowersFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A second LinearLayout distinct from rootView; both have the same type, so they are told
     * apart only by their position in the constructor.
     */
    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final LimitedVelocityRecyclerView followersList;

    @NonNull
    public final AppBarLayout searchAppBar;

    @NonNull
    public final CollapsingToolbarLayout searchCollapsingLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Assigns the views as given; because rootView and contentContainer share a type, passing them
     * in the wrong order still compiles.
     */
    public FollowersFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentContainer,
                                     @NonNull LimitedVelocityRecyclerView followersList,
                                     @NonNull AppBarLayout searchAppBar,
                                     @NonNull CollapsingToolbarLayout searchCollapsingLayout,
                                     @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.followersList = followersList;
        this.searchAppBar = searchAppBar;
        this.searchCollapsingLayout = searchCollapsingLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Returns the outer LinearLayout, not contentContainer.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FollowersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, leaving placement to the caller, for
        // example a fragment returning this root from its view creation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FollowersFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root is the layout itself; parent serves only for layout
        // parameters.
        View root = inflater.inflate(R.layout.followers_fragment, parent, false);
        // Attaching is done by hand so the return value stays the new root; a true flag requires a
        // non-null parent or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FollowersFragmentBinding bind(@NonNull View rootView) {
        // Keeps the ID currently being searched so a failed lookup can be named after the break.
        int id;
        missingId: {
            id = R.id.content_container;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.followers_list;
            // The found view must be a LimitedVelocityRecyclerView; a plain RecyclerView with this
            // ID throws ClassCastException here rather than breaking out.
            LimitedVelocityRecyclerView followersList = ViewBindings.findChildViewById(rootView, id);
            if (followersList == null) {
                break missingId;
            }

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

            // Looked up last, so a missing swipeRefreshLayout is reported only when the other four
            // were found.
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The LinearLayout cast of the root happens only after all children exist, so a wrong
            // root type surfaces as ClassCastException.
            return new FollowersFragmentBinding((LinearLayout) rootView, contentContainer,
                    followersList, searchAppBar, searchCollapsingLayout, swipeRefreshLayout);
        }
        // Maps the failed ID to its resource name and throws NullPointerException, so a partly
        // matching layout never yields a binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
