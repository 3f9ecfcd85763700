/*
 * Holds the views of the store_no_connection_view layout, whose root FrameLayout doubles as
 * errorView. The inflate methods build the tree and pass its root to bind. bind looks up the retry
 * button, the image and the message view in that order and throws a NullPointerException naming
 * the first ID not found.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.store.R;

public final class StoreNoConnectionViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MaterialButton errorRetryBtn;

    @NonNull
    public final FrameLayout errorView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView messageView;

    public StoreNoConnectionViewBinding(@NonNull final FrameLayout rootView,
                                        @NonNull final MaterialButton errorRetryBtn,
                                        @NonNull final FrameLayout errorView,
                                        @NonNull final ImageView image,
                                        @NonNull final TextView messageView) {
        this.rootView = rootView;
        this.errorRetryBtn = errorRetryBtn;
        this.errorView = errorView;
        this.image = image;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreNoConnectionViewBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreNoConnectionViewBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only supplies layout parameters here, and attaching happens below; parent
        // must be non-null when attachToParent is true.
        final View root = inflater.inflate(R.layout.store_no_connection_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreNoConnectionViewBinding bind(@NonNull final View rootView) {
        int id;
        // id is updated before each lookup, so after a break it still names the missing view, and
        // all later lookups are skipped.
        missingId: {
            id = R.id.errorRetryBtn;
            final MaterialButton errorRetryBtn = rootView.findViewById(id);
            if (errorRetryBtn == null) {
                break missingId;
            }

            // errorView is not looked up: it is the root itself, so errorView and rootView hold
            // the same object, and a root that is not a FrameLayout fails here with a
            // ClassCastException.
            final FrameLayout errorView = (FrameLayout) rootView;

            id = R.id.image;
            final ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.messageView;
            final TextView messageView = rootView.findViewById(id);
            if (messageView == null) {
                break missingId;
            }

            return new StoreNoConnectionViewBinding((FrameLayout) rootView, errorRetryBtn, errorView,
                    image, messageView);
        }
        // The numeric ID is turned into its resource name for the exception message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
