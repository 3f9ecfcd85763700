/*
 * Binds the store_stories_placeholder layout, whose only bound view is its root LinearLayout,
 * exposed both as rootView and as storiesPlaceholder. bind performs no child lookups, so it cannot
 * fail with a missing-ID error.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.calvovel.android.store.R;

public final class StoreStoriesPlaceholderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout storiesPlaceholder;

    public StoreStoriesPlaceholderBinding(@NonNull final LinearLayout rootView,
                                          @NonNull final LinearLayout storiesPlaceholder) {
        this.rootView = rootView;
        this.storiesPlaceholder = storiesPlaceholder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreStoriesPlaceholderBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against a host.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreStoriesPlaceholderBinding inflate(@NonNull final LayoutInflater inflater,
                                                         @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.store_stories_placeholder, parent, false);
        // addView needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreStoriesPlaceholderBinding bind(@NonNull final View rootView) {
        // This check reports a null rootView by name before the cast; a root that is not a
        // LinearLayout fails with a ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        final LinearLayout storiesPlaceholder = (LinearLayout) rootView;

        return new StoreStoriesPlaceholderBinding((LinearLayout) rootView, storiesPlaceholder);
    }
}
