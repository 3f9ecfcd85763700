/*
 * Wraps the list_item_next_comments layout, whose only view is a TextView root. bind reuses that
 * root as nextCommentItem instead of searching for a child, and both inflate overloads funnel into
 * bind.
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

public final class ListItemNextCommentsBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView nextCommentItem;

    public ListItemNextCommentsBinding(@NonNull TextView rootView,
            @NonNull TextView nextCommentItem) {
        this.rootView = rootView;
        this.nextCommentItem = nextCommentItem;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemNextCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemNextCommentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_next_comments, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemNextCommentsBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rootView and nextCommentItem end up as the same TextView; a root of any other type makes
        // this cast throw ClassCastException.
        TextView nextCommentItem = (TextView) rootView;

        return new ListItemNextCommentsBinding((TextView) rootView, nextCommentItem);
    }
}
