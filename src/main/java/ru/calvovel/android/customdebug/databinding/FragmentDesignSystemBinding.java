/*
 * Gives typed access to the fragment_design_system layout: a TabLayout and a ViewPager2 under a
 * LinearLayoutCompat root. Either inflate overload builds the view and passes it to bind, which
 * finds both children by id and throws naming the first missing one, so a binding exists only when
 * both are present.
 */
package ru.calvovel.android.customdebug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.calvovel.android.customdebug.R;

public final class FragmentDesignSystemBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentDesignSystemBinding(@NonNull LinearLayoutCompat llc, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
        this.rootView = llc;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }


    @NonNull
    public static FragmentDesignSystemBinding bind(@NonNull View view) {
        // Lookups run in order, tab layout then pager, with id updated before each; if the tab
        // layout is missing, the pager is never looked up and the message names the tabLayout
        // resource.
        int id = R.Id.tabLayout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
        if (tabLayout != null) {
            id = R.Id.viewPager;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (viewPager2 != null) {
                // The view passed to bind itself becomes the root, cast to LinearLayoutCompat.
                return new FragmentDesignSystemBinding((LinearLayoutCompat) view, tabLayout, viewPager2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @NonNull
    public static FragmentDesignSystemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }


    @NonNull
    public static FragmentDesignSystemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching; the view is added to the parent only when attachToParent is
        // true, and is bound either way.
        View inflate = layoutInflater.inflate(R.layout.fragment_design_system, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
