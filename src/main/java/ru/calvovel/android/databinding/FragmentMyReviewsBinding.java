/*
 * Binds the fragment_my_reviews layout to typed fields for its Toolbar, AppBarLayout, TabLayout
 * and FixedViewPager under a CoordinatorLayout root. An instance is built either through inflate,
 * which creates the view tree and hands it to bind, or through bind directly on an existing tree.
 * bind accepts the tree only if all four views are found, and otherwise throws with the name of
 * the first one missing.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.FixedViewPager;

public final class FragmentMyReviewsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final Toolbar actionBar;

    @NonNull
    public final AppBarLayout bar;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final FixedViewPager viewPager;

    public FragmentMyReviewsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Toolbar actionBar, @NonNull AppBarLayout bar, @NonNull TabLayout tabs,
            @NonNull FixedViewPager viewPager) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.bar = bar;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not derived from any container, and the
        // result stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyReviewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView means the root is added
        // once, and only on request; a null parent combined with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_my_reviews, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyReviewsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findViewById searches the root and its descendants. Each null result breaks out with
            // id still naming the view just looked up, so action_bar is reported first if several
            // are absent.
            id = R.id.action_bar;
            Toolbar actionBar = rootView.findViewById(id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.bar;
            AppBarLayout bar = rootView.findViewById(id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.viewPager;
            FixedViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast requires the root to be a
            // CoordinatorLayout.
            return new FragmentMyReviewsBinding((CoordinatorLayout) rootView, actionBar, bar, tabs,
                    viewPager);
        }
        // getResourceName turns the failed id into its package:id/entry form for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
