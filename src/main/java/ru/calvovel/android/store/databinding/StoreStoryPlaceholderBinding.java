/*
 * Binds the store_story_placeholder layout, which exposes only its root, a ShimmerFrameLayout;
 * there are no child views to look up.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.calvovel.android.commons.views.shimmer.ShimmerFrameLayout;
import ru.calvovel.android.store.R;

public final class StoreStoryPlaceholderBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootView;

    public StoreStoryPlaceholderBinding(@NonNull final ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreStoryPlaceholderBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent is passed, so the root's layout parameters are not resolved against a host.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreStoryPlaceholderBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.store_story_placeholder, parent, false);
        // When attachToParent is true, parent must be non-null for this addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreStoryPlaceholderBinding bind(@NonNull final View rootView) {
        // A null rootView is reported by name; a non-null root that is not a ShimmerFrameLayout
        // fails at the cast with a ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        return new StoreStoryPlaceholderBinding((ShimmerFrameLayout) rootView);
    }
}
