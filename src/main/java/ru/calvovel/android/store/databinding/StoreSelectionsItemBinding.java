/*
 * Holds the views of the store_selections_item layout: a CardView root with a book counter text,
 * an image and a title. The inflate methods build the tree and pass its root to bind, which looks
 * up the three children by ID and throws a NullPointerException naming the first missing one.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.store.R;

public final class StoreSelectionsItemBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView counterBooks;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    public StoreSelectionsItemBinding(@NonNull final CardView rootView,
                                      @NonNull final TextView counterBooks,
                                      @NonNull final ImageView image,
                                      @NonNull final TextView title) {
        this.rootView = rootView;
        this.counterBooks = counterBooks;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreSelectionsItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passing no parent leaves the root's layout parameters unresolved against any host.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreSelectionsItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is used only for layout parameters during inflation. Attaching is the addView
        // below, which requires a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.store_selections_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreSelectionsItemBinding bind(@NonNull final View rootView) {
        int id;
        // Lookups run in the order counter_books, image, title. id is updated before each one, so
        // a break leaves the failing ID for the message.
        missingId: {
            id = R.id.counter_books;
            final TextView counterBooks = rootView.findViewById(id);
            if (counterBooks == null) {
                break missingId;
            }

            id = R.id.image;
            final ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            final TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root must be a CardView; otherwise the cast throws a ClassCastException.
            return new StoreSelectionsItemBinding((CardView) rootView, counterBooks, image, title);
        }
        // The numeric ID becomes its resource name in the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
