/*
 * Wraps the list_item_no_reviews layout, a lone TextView root, which bind stores twice: as
 * rootView and as textViewNoReviewsTitle. The inflate overloads inflate the layout unattached and
 * pass the root to bind.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.bookcard.R;

public final class ListItemNoReviewsBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView textViewNoReviewsTitle;

    public ListItemNoReviewsBinding(@NonNull TextView rootView,
            @NonNull TextView textViewNoReviewsTitle) {
        this.rootView = rootView;
        this.textViewNoReviewsTitle = textViewNoReviewsTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemNoReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemNoReviewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the TextView root rather than
        // the parent.
        View root = inflater.inflate(R.layout.list_item_no_reviews, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemNoReviewsBinding bind(@NonNull View rootView) {
        // A null root throws a NullPointerException labelled rootView before any cast is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout root is not a TextView; otherwise both
        // fields point to one view.
        TextView textViewNoReviewsTitle = (TextView) rootView;

        return new ListItemNoReviewsBinding((TextView) rootView, textViewNoReviewsTitle);
    }
}
