/*
 * Gives typed access to a layout that is just a TextView. inflate builds it from its layout
 * resource and passes it to bind, which rejects null, casts the root and stores it as both
 * rootView and bookReleaseDate.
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

public final class ItemBookReleaseDateBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    /**
     * Refers to the root TextView itself; there is no nested view.
     */
    @NonNull
    public final TextView bookReleaseDate;

    public ItemBookReleaseDateBinding(@NonNull TextView rootView,
                                      @NonNull TextView bookReleaseDate) {
        this.rootView = rootView;
        this.bookReleaseDate = bookReleaseDate;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookReleaseDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookReleaseDateBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflation; only the check below adds it, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_book_release_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookReleaseDateBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView makes this cast throw ClassCastException.
        TextView bookReleaseDate = (TextView) rootView;

        return new ItemBookReleaseDateBinding((TextView) rootView, bookReleaseDate);
    }
}
