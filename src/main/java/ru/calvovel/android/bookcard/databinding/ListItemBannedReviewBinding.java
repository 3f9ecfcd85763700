/*
 * Binds a list item whose layout is a single TextView, so the root and its one named view are the
 * same object. Either inflate overload loads the layout and hands it to bind, which only checks
 * for null and casts.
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

public final class ListItemBannedReviewBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView tvDeletedReview;

    public ListItemBannedReviewBinding(@NonNull TextView rootView,
                                       @NonNull TextView tvDeletedReview) {
        this.rootView = rootView;
        this.tvDeletedReview = tvDeletedReview;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBannedReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBannedReviewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent supply layout params, and attaching is done by
        // hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_banned_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBannedReviewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with ClassCastException; both fields then hold
        // this same instance.
        TextView tvDeletedReview = (TextView) rootView;

        return new ListItemBannedReviewBinding((TextView) rootView, tvDeletedReview);
    }
}
