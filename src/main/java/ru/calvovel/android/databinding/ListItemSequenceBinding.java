/*
 * Holds typed references to the views of the list_item_sequence layout, so callers do not have to
 * look them up again. The inflate overloads inflate that layout and pass the new root to bind.
 * bind finds each required child by ID and builds the binding only once all of them are present. A
 * missing child makes bind throw a NullPointerException that names the missing ID. The coverLayout
 * field and the root are the same FrameLayout, because bind passes the cast root for both.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.shimmer.ShimmerFrameLayout;

public final class ListItemSequenceBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout coverLayout;

    @NonNull
    public final View leftSideView;

    @NonNull
    public final TextView myBookLabel;

    @NonNull
    public final FrameLayout sequenceCoverLayout;

    @NonNull
    public final ImageView sequenceImage;

    @NonNull
    public final TextView sequenceNumber;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    public ListItemSequenceBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout coverLayout,
                                    @NonNull View leftSideView, @NonNull TextView myBookLabel,
                                    @NonNull FrameLayout sequenceCoverLayout, @NonNull ImageView sequenceImage,
                                    @NonNull TextView sequenceNumber,
                                    @NonNull ShimmerFrameLayout shimmerViewContainer) {
        this.rootView = rootView;
        this.coverLayout = coverLayout;
        this.leftSideView = leftSideView;
        this.myBookLabel = myBookLabel;
        this.sequenceCoverLayout = sequenceCoverLayout;
        this.sequenceImage = sequenceImage;
        this.sequenceNumber = sequenceNumber;
        this.shimmerViewContainer = shimmerViewContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSequenceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSequenceBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the parent only supplies layout params.
        // Attaching, when asked for, happens explicitly on the next lines, so the root is added
        // exactly once.
        View root = inflater.inflate(R.layout.list_item_sequence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSequenceBinding bind(@NonNull View rootView) {
        // Always holds the ID currently being looked up, so after a break it names the view that
        // was not found.
        int id;
        missingId: {
            // The cast runs before any lookup, so a layout whose root is another view type throws
            // ClassCastException here.
            FrameLayout cover_layout = (FrameLayout) rootView;

            id = R.id.left_side_view;
            // Lookups run in a fixed order and stop at the first missing view. If both
            // my_book_label and sequence_image were absent, only my_book_label would be reported.
            View leftSideView = ViewBindings.findChildViewById(rootView, id);
            if (leftSideView == null) {
                break missingId;
            }

            id = R.id.my_book_label;
            TextView myBookLabel = ViewBindings.findChildViewById(rootView, id);
            if (myBookLabel == null) {
                break missingId;
            }

            id = R.id.sequence_cover_layout;
            FrameLayout sequenceCoverLayout = ViewBindings.findChildViewById(rootView, id);
            if (sequenceCoverLayout == null) {
                break missingId;
            }

            id = R.id.sequence_image;
            ImageView sequenceImage = ViewBindings.findChildViewById(rootView, id);
            if (sequenceImage == null) {
                break missingId;
            }

            id = R.id.sequence_number;
            TextView sequenceNumber = ViewBindings.findChildViewById(rootView, id);
            if (sequenceNumber == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            return new ListItemSequenceBinding((FrameLayout) rootView, cover_layout, leftSideView,
                    myBookLabel, sequenceCoverLayout, sequenceImage, sequenceNumber,
                    shimmerViewContainer);
        }
        // getResourceName gives the full name in package:type/entry form. For example, the name
        // ends in id/sequence_image when that view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
