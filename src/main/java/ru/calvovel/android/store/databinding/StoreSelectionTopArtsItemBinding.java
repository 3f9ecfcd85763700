/*
 * Holds the views of the store_selection_top_arts_item layout: three book cover images, a books
 * count, a title, and the root LinearLayout, which is also exposed as selectionLayout. The inflate
 * methods create the tree and pass its root to bind. bind finds each child by ID in a fixed order
 * and throws a NullPointerException naming the first one that is absent.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.store.R;

public final class StoreSelectionTopArtsItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView bookCover1;

    @NonNull
    public final ImageView bookCover2;

    @NonNull
    public final ImageView bookCover3;

    @NonNull
    public final TextView booksCount;

    /**
     * selectionLayout is the same object as rootView, since bind assigns the root to both.
     */
    @NonNull
    public final LinearLayout selectionLayout;

    @NonNull
    public final TextView title;

    public StoreSelectionTopArtsItemBinding(@NonNull final LinearLayout rootView,
                                            @NonNull final ImageView bookCover1,
                                            @NonNull final ImageView bookCover2,
                                            @NonNull final ImageView bookCover3,
                                            @NonNull final TextView booksCount,
                                            @NonNull final LinearLayout selectionLayout,
                                            @NonNull final TextView title) {
        this.rootView = rootView;
        this.bookCover1 = bookCover1;
        this.bookCover2 = bookCover2;
        this.bookCover3 = bookCover3;
        this.booksCount = booksCount;
        this.selectionLayout = selectionLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreSelectionTopArtsItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Without a parent, the root's layout parameters are not resolved against a host view
        // group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreSelectionTopArtsItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                           @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent supplies only layout parameters. Attaching is the explicit addView below,
        // which needs a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.store_selection_top_arts_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreSelectionTopArtsItemBinding bind(@NonNull final View rootView) {
        int id;
        // id is set before each lookup so that a break carries the missing ID to the error path.
        // The checks run cover 1, cover 2, cover 3, count, then title, so a missing book_cover_2
        // is reported even if title is also absent.
        missingId: {
            id = R.id.book_cover_1;
            final ImageView bookCover1 = rootView.findViewById(id);
            if (bookCover1 == null) {
                break missingId;
            }

            id = R.id.book_cover_2;
            final ImageView bookCover2 = rootView.findViewById(id);
            if (bookCover2 == null) {
                break missingId;
            }

            id = R.id.book_cover_3;
            final ImageView bookCover3 = rootView.findViewById(id);
            if (bookCover3 == null) {
                break missingId;
            }

            id = R.id.books_count;
            final TextView booksCount = rootView.findViewById(id);
            if (booksCount == null) {
                break missingId;
            }

            // This is not a lookup: the root itself serves as selectionLayout and id is left
            // unchanged, so a root that is not a LinearLayout fails with a ClassCastException.
            final LinearLayout selectionLayout = (LinearLayout) rootView;

            id = R.id.title;
            final TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new StoreSelectionTopArtsItemBinding((LinearLayout) rootView, bookCover1,
                    bookCover2, bookCover3, booksCount, selectionLayout, title);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
