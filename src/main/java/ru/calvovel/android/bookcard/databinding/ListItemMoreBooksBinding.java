/*
 * Wraps the list_item_more_books layout, whose root is a single TextView, so the binding needs no
 * child lookups and bind just casts the root and stores it in both fields.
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

public final class ListItemMoreBooksBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView textViewMoreBooks;

    public ListItemMoreBooksBinding(@NonNull TextView rootView,
            @NonNull TextView textViewMoreBooks) {
        this.rootView = rootView;
        this.textViewMoreBooks = textViewMoreBooks;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemMoreBooksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemMoreBooksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the TextView itself comes back and can be cast in bind.
        View root = inflater.inflate(R.layout.list_item_more_books, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemMoreBooksBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException with the message rootView before the
        // cast runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A TextView has no children, so the root is the whole layout and textViewMoreBooks is the
        // same object as rootView; any other root type throws ClassCastException.
        TextView textViewMoreBooks = (TextView) rootView;

        return new ListItemMoreBooksBinding((TextView) rootView, textViewMoreBooks);
    }
}
