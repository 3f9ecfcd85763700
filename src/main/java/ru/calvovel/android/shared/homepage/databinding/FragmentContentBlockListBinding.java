/*
 * Binds the fragment_content_block_list layout, whose root is a single LimitedVelocityRecyclerView
 * and which has no children looked up. inflate produces that view and bind wraps it, storing the
 * same object as both rootView and recyclerViewContnentRoot.
 */
package ru.calvovel.android.shared.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;
import ru.calvovel.android.shared.homepage.R;

public final class FragmentContentBlockListBinding implements ViewBinding {
    @NonNull
    public final LimitedVelocityRecyclerView rootView;
    @NonNull
    public final LimitedVelocityRecyclerView recyclerViewContnentRoot;

    public FragmentContentBlockListBinding(@NonNull LimitedVelocityRecyclerView rootView, @NonNull LimitedVelocityRecyclerView recyclerViewContnentRoot) {
        this.rootView = rootView;
        this.recyclerViewContnentRoot = recyclerViewContnentRoot;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LimitedVelocityRecyclerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentContentBlockListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentContentBlockListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes the inflater return the recycler view itself, which bind then
        // casts. With attachToParent true, viewGroup must be non-null.
        View root = layoutInflater.inflate(R.layout.fragment_content_block_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContentBlockListBinding bind(@NonNull View view) {
        // The only check is for a null view, reported as a NullPointerException with the message
        // rootView. A non-null view of another type throws ClassCastException at the cast instead.
        if (view != null) {
            LimitedVelocityRecyclerView limitedVelocityRecyclerView = (LimitedVelocityRecyclerView) view;
            // One object fills both fields, because the root is itself the list.
            return new FragmentContentBlockListBinding(limitedVelocityRecyclerView, limitedVelocityRecyclerView);
        }
        throw new NullPointerException("rootView");
    }
}
