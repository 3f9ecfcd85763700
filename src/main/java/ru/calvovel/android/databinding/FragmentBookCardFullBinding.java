/*
 * Binds the fragment_book_card_full layout, whose root is itself a LimitedVelocityRecyclerView.
 * The root and rvCardBookDescription are therefore the same view, and no child lookup happens.
 * inflate inflates detached, adds the root to a parent if asked, then bind null-checks and casts
 * the root.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

public final class FragmentBookCardFullBinding implements ViewBinding {
    @NonNull
    public final LimitedVelocityRecyclerView rootView;

    /**
     * Same object as rootView, exposed under a second name.
     */
    @NonNull
    public final LimitedVelocityRecyclerView rvCardBookDescription;

    public FragmentBookCardFullBinding(@NonNull LimitedVelocityRecyclerView rootView,
            @NonNull LimitedVelocityRecyclerView rvCardBookDescription) {
        this.rootView = rootView;
        this.rvCardBookDescription = rvCardBookDescription;
    }

    @Override
    @NonNull
    public LimitedVelocityRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBookCardFullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookCardFullBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attaching is manual below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_book_card_full, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBookCardFullBinding bind(@NonNull View rootView) {
        // With no child lookup that could fail first, this explicit check is what reports a null
        // root. A root of another type fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LimitedVelocityRecyclerView rvCardBookDescription = (LimitedVelocityRecyclerView) rootView;

        return new FragmentBookCardFullBinding((LimitedVelocityRecyclerView) rootView,
                rvCardBookDescription);
    }
}
