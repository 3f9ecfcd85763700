/*
 * Gives typed access to the fragment_design_system_color layout, a LinearLayoutCompat root holding
 * one RecyclerView named rvColors. Either inflate overload builds the view and passes it to bind,
 * which finds the list by id and throws with its resource name when it is absent.
 */
package ru.calvovel.android.customdebug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.customdebug.R;

public final class FragmentDesignSystemColorBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView rvColors;

    public FragmentDesignSystemColorBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull RecyclerView rvColors) {
        this.rootView = rootView;
        this.rvColors = rvColors;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }


    @NonNull
    public static FragmentDesignSystemColorBinding bind(@NonNull View view) {
        // Only one child is required, so id never changes; it is the id reported if the lookup
        // returns null.
        int id = R.Id.rvColors;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            // The view passed in is itself the root, cast to LinearLayoutCompat.
            return new FragmentDesignSystemColorBinding((LinearLayoutCompat) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @NonNull
    public static FragmentDesignSystemColorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }


    @NonNull
    public static FragmentDesignSystemColorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching; the view is added to the parent only when attachToParent is
        // true, and bound either way.
        View inflate = layoutInflater.inflate(R.layout.fragment_design_system_color, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
