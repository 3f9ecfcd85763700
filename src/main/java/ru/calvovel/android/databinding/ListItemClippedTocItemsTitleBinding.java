/*
 * Wraps the list_item_clipped_toc_items_title layout, whose only view is a TextView, so the
 * binding holds just that root. bind does no child lookups: it rejects a null view and casts
 * anything else.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ListItemClippedTocItemsTitleBinding implements ViewBinding {
    /**
     * The whole layout; no child fields exist, so callers work on this TextView directly.
     */
    @NonNull
    public final TextView root;

    public ListItemClippedTocItemsTitleBinding(@NonNull TextView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ListItemClippedTocItemsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemClippedTocItemsTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attachment happens below, and it needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_clipped_toc_items_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemClippedTocItemsTitleBinding bind(@NonNull View rootView) {
        // Gives a named NullPointerException for a null view, even though the parameter is marked
        // @NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root view that is not a TextView throws ClassCastException here.
        return new ListItemClippedTocItemsTitleBinding((TextView) rootView);
    }
}
