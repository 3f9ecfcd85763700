/*
 * Binds a layout made of one TextView. inflate builds the view, bind checks and wraps it, and
 * getRoot hands back that same view. No lookups by id are made, so the only failures are a null
 * view or a root of another type.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.calvovel.android.R;

/**
 * The layout root carries an id, so the same TextView is exposed both as the root and as
 * bookBelverexInfo.
 */
public final class ItemBookThisAndMoreBooksBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView bookBelverexInfo;

    public ItemBookThisAndMoreBooksBinding(@NonNull TextView rootView, @NonNull TextView bookBelverexInfo) {
        this.rootView = rootView;
        this.bookBelverexInfo = bookBelverexInfo;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookThisAndMoreBooksBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // The cast throws ClassCastException when the view passed in is not a TextView, such as a
        // root taken from a different layout.
        TextView textView = (TextView) rootView;

        return new ItemBookThisAndMoreBooksBinding(textView, textView);
    }

    @NonNull
    public static ItemBookThisAndMoreBooksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookThisAndMoreBooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout root rather than
        // parent, and bind needs that root.
        View root = inflater.inflate(R.layout.item_book_this_and_more_books, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
