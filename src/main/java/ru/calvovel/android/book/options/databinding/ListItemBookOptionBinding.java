/*
 * Binds the option-row layout, whose root is itself the text view. bind needs no child lookups,
 * and both fields refer to the same TextView. inflate creates the row from the layout resource and
 * delegates to bind.
 */
package ru.calvovel.android.book.options.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.book.options.R;

public final class ListItemBookOptionBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView listItemBookOptionTextView;

    public ListItemBookOptionBinding(@NonNull TextView rootView, @NonNull TextView listItemBookOptionTextView) {
        this.rootView = rootView;
        this.listItemBookOptionTextView = listItemBookOptionTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBookOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBookOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_book_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ListItemBookOptionBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException carrying the message rootView, before
        // any cast is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There are no children to search, and the cast throws ClassCastException if the root is
        // not a TextView.
        TextView listItemBookOptionTextView = (TextView) rootView;

        return new ListItemBookOptionBinding((TextView) rootView, listItemBookOptionTextView);
    }
}
