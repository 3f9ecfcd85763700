/*
 * Holds the four edge containers of the store_overlay layout (top, bottom, left and right) under a
 * root FrameLayout. The inflate methods create the tree and pass its root to bind. bind finds the
 * four containers by ID in the order bottom, left, right, top and throws a NullPointerException
 * naming the first one that is absent.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.store.R;

public final class StoreOverlayBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout bottomOverlay;

    @NonNull
    public final FrameLayout leftOverlay;

    @NonNull
    public final FrameLayout rightOverlay;

    @NonNull
    public final FrameLayout topOverlay;

    public StoreOverlayBinding(@NonNull final FrameLayout rootView,
                               @NonNull final FrameLayout bottomOverlay,
                               @NonNull final FrameLayout leftOverlay,
                               @NonNull final FrameLayout rightOverlay,
                               @NonNull final FrameLayout topOverlay) {
        this.rootView = rootView;
        this.bottomOverlay = bottomOverlay;
        this.leftOverlay = leftOverlay;
        this.rightOverlay = rightOverlay;
        this.topOverlay = topOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreOverlayBinding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root's layout parameters are not
        // resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreOverlayBinding inflate(@NonNull final LayoutInflater inflater,
                                              @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToParent is applied after inflation through addView, which needs a non-null
        // parent; the inflater uses parent only for layout parameters.
        final View root = inflater.inflate(R.layout.store_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreOverlayBinding bind(@NonNull final View rootView) {
        int id;
        // Each break jumps past the return to the error path, with id still set to the lookup that
        // failed. For example, a layout without right_overlay reports that ID and never searches
        // for top_overlay.
        missingId: {
            id = R.id.bottom_overlay;
            final FrameLayout bottomOverlay = rootView.findViewById(id);
            if (bottomOverlay == null) {
                break missingId;
            }

            id = R.id.left_overlay;
            final FrameLayout leftOverlay = rootView.findViewById(id);
            if (leftOverlay == null) {
                break missingId;
            }

            id = R.id.right_overlay;
            final FrameLayout rightOverlay = rootView.findViewById(id);
            if (rightOverlay == null) {
                break missingId;
            }

            id = R.id.top_overlay;
            final FrameLayout topOverlay = rootView.findViewById(id);
            if (topOverlay == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws a ClassCastException.
            return new StoreOverlayBinding((FrameLayout) rootView, bottomOverlay, leftOverlay,
                    rightOverlay, topOverlay);
        }
        // getResourceName gives the readable name used in the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
