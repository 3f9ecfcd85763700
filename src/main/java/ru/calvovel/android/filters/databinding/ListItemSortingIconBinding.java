/*
 * Holds a layout whose root is itself the only view, an ImageView. bind does no child lookup: it
 * casts the root and stores it both as rootView and as sortingImageView, so the two fields always
 * refer to one object.
 */
package ru.calvovel.android.filters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.filters.R;

public final class ListItemSortingIconBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    @NonNull
    public final ImageView sortingImageView;

    public ListItemSortingIconBinding(@NonNull ImageView rootView, @NonNull ImageView sortingImageView) {
        this.rootView = rootView;
        this.sortingImageView = sortingImageView;
    }

    @NonNull
    public static ListItemSortingIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSortingIconBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. attachToParent set with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.list_item_sorting_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSortingIconBinding bind(@NonNull View rootView) {
        // A null root would pass both casts unchanged and be stored in both fields. This check
        // makes it fail right away with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the sorting image itself, so a root of any other view type throws
        // ClassCastException here.
        ImageView sortingImageView = (ImageView) rootView;

        return new ListItemSortingIconBinding((ImageView) rootView, sortingImageView);
    }
}
