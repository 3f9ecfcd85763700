/*
 * Binds the store_merge_loading_view layout. Its views are inflated straight into a caller's
 * parent rather than under a root of their own, so the parent itself becomes the binding's root
 * and loadView is found beneath it.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.calvovel.android.store.R;

public final class StoreMergeLoadingViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout loadView;

    public StoreMergeLoadingViewBinding(@NonNull final View rootView,
                                        @NonNull final FrameLayout loadView) {
        this.rootView = rootView;
        this.loadView = loadView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreMergeLoadingViewBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @NonNull final ViewGroup parent) {
        // The parent is both where the content is inflated and the view that bind searches, so it
        // cannot be null.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.store_merge_loading_view, parent);
        return bind(parent);
    }

    @NonNull
    public static StoreMergeLoadingViewBinding bind(@NonNull final View rootView) {
        // rootView may be any View; if no loadView lies under it, a NullPointerException names the
        // ID.
        final int id = R.id.loadView;
        final FrameLayout loadView = rootView.findViewById(id);
        if (loadView == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new StoreMergeLoadingViewBinding(rootView, loadView);
    }
}
