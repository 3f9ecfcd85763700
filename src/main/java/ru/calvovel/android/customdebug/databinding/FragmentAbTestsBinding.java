/*
 * Gives typed access to the fragment_ab_tests layout, whose root view is itself a RecyclerView.
 * Either inflate overload builds the view from the layout and passes it to bind, which casts that
 * single view into both fields, so root and recyclerView always hold the same object.
 */
package ru.calvovel.android.customdebug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.customdebug.R;

public final class FragmentAbTestsBinding implements ViewBinding {
    @NonNull
    public final RecyclerView root;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentAbTestsBinding(@NonNull RecyclerView root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentAbTestsBinding bind(@NonNull View view) {
        // A null view is rejected with a NullPointerException naming rootView, before the cast is
        // reached.
        if (view != null) {
            return new FragmentAbTestsBinding((RecyclerView) view, (RecyclerView) view);
        }
        throw new NullPointerException("rootView");
    }


    @NonNull
    public static FragmentAbTestsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }


    @NonNull
    public static FragmentAbTestsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout params; the view is
        // added to the parent below only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_ab_tests, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }


    @Override
    @NonNull
    public RecyclerView getRoot() {
        return this.root;
    }
}
