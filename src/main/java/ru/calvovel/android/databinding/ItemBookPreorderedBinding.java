/*
 * Gives typed access to a layout consisting of a single TextView root. Callers either inflate it,
 * optionally attaching it to a parent, or pass an existing view to bind. In both cases the root is
 * cast once and stored in both rootView and bookPreordered.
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

public final class ItemBookPreorderedBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    /**
     * Holds the root itself, not a child, so changes made through it affect the view returned by
     * getRoot.
     */
    @NonNull
    public final TextView bookPreordered;

    public ItemBookPreorderedBinding(@NonNull TextView rootView,
                                     @NonNull TextView bookPreordered) {
        this.rootView = rootView;
        this.bookPreordered = bookPreordered;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookPreorderedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookPreorderedBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_book_preordered, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookPreorderedBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The view must already be a TextView, or this cast throws ClassCastException.
        TextView bookPreordered = (TextView) rootView;

        return new ItemBookPreorderedBinding((TextView) rootView, bookPreordered);
    }
}
