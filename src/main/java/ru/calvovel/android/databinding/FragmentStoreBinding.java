/*
 * Gives typed access to the store screen's app bar, label image, search text, tabs and pager after
 * inflating the layout or receiving its root view. inflate builds the view tree and delegates to
 * bind. bind resolves the five children in a fixed order and throws at the first one absent from
 * the tree. Callers then work only with the returned fields, and getRoot is the view they attach
 * or hand back as the screen's content.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.FixedViewPager;

public final class FragmentStoreBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout bar;

    @NonNull
    public final ImageView imageViewLabel;

    @NonNull
    public final TextView search;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final FixedViewPager viewPager;

    public FragmentStoreBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout bar,
            @NonNull ImageView imageViewLabel, @NonNull TextView search, @NonNull TabLayout tabs,
            @NonNull FixedViewPager viewPager) {
        this.rootView = rootView;
        this.bar = bar;
        this.imageViewLabel = imageViewLabel;
        this.search = search;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is inflated detached and without parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that adding to the parent is controlled only by
        // attachToParent, which requires parent to be non-null when true.
        View root = inflater.inflate(R.layout.fragment_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoreBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run bar, image_view_label, search, tabs, viewPager. When several views are
        // absent, only the first in this order is reported, because id is overwritten just before
        // each lookup and the break keeps its last value.
        missingId: {
            id = R.id.bar;
            AppBarLayout bar = (AppBarLayout) rootView.findViewById(id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.image_view_label;
            ImageView imageViewLabel = (ImageView) rootView.findViewById(id);
            if (imageViewLabel == null) {
                break missingId;
            }

            id = R.id.search;
            TextView search = (TextView) rootView.findViewById(id);
            if (search == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = (TabLayout) rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.viewPager;
            FixedViewPager viewPager = (FixedViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // This is reached only when all five lookups succeeded, and the root must itself be a
            // CoordinatorLayout for the cast to pass.
            return new FragmentStoreBinding((CoordinatorLayout) rootView, bar, imageViewLabel,
                    search, tabs, viewPager);
        }
        // getResourceName turns the numeric id into its package:type/entry string so the error is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
