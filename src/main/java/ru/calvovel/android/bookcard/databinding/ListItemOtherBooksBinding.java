/*
 * Holds typed references to the views of the list_item_other_books layout: a cover image and two
 * text views under a ConstraintLayout root. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass an already inflated view to bind directly.
 * bind looks up each required child by ID in a fixed order and builds the holder only when all
 * three are found. The first missing ID is reported by resource name in a NullPointerException.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;

public final class ListItemOtherBooksBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewOtherBooksMainCover;

    @NonNull
    public final TextView textViewOtherBooksCount;

    @NonNull
    public final TextView textViewOtherBooksTitle;

    public ListItemOtherBooksBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView imageViewOtherBooksMainCover,
        @NonNull TextView textViewOtherBooksCount,
        @NonNull TextView textViewOtherBooksTitle
    ) {
        this.rootView = rootView;
        this.imageViewOtherBooksMainCover = imageViewOtherBooksMainCover;
        this.textViewOtherBooksCount = textViewOtherBooksCount;
        this.textViewOtherBooksTitle = textViewOtherBooksTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemOtherBooksBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemOtherBooksBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is passed only so the inflater can build the root's layout params for it.
        // Attaching is left to the next step, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.list_item_other_books, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemOtherBooksBinding bind(@NonNull View rootView) {

        // Holds the ID of the lookup in progress, so after any break it names the first view that
        // was not found.
        int id;
        missingId:
        {
            id = R.id.image_view_other_books_main_cover;
            ImageView imageViewOtherBooksMainCover = ViewBindings.findChildViewById(rootView, id);
            if (imageViewOtherBooksMainCover == null) {
                break missingId;
            }

            id = R.id.textViewOtherBooksCount;
            TextView textViewOtherBooksCount = ViewBindings.findChildViewById(rootView, id);
            if (textViewOtherBooksCount == null) {
                break missingId;
            }

            id = R.id.textViewOtherBooksTitle;
            TextView textViewOtherBooksTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewOtherBooksTitle == null) {
                break missingId;
            }

            return new ListItemOtherBooksBinding(
                (ConstraintLayout) rootView,
                imageViewOtherBooksMainCover,
                textViewOtherBooksCount,
                textViewOtherBooksTitle
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
