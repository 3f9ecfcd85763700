/*
 * Binds the selection card layout, a CardView holding a book counter, an image and a title, to
 * final fields. The inflate overloads create the tree and delegate to bind. bind resolves the
 * three children in a fixed order before it builds the binding, and it throws if any of them is
 * absent.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class SelectionsItemBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView counterBooks;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    public SelectionsItemBinding(@NonNull CardView rootView, @NonNull TextView counterBooks,
            @NonNull ImageView image, @NonNull TextView title) {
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
    public static SelectionsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectionsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.selections_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectionsItemBinding bind(@NonNull View rootView) {
        // Leaving the block early reports the last id that was looked up.
        int id;
        // The lookups run in field order, so when several views are missing only the first is
        // reported. For example, if image and title are both absent, the exception names image,
        // because the break happens before title's id is assigned.
        missingId: {
            id = R.id.counter_books;
            TextView counterBooks = (TextView) rootView.findViewById(id);
            if (counterBooks == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the inflated root is not a CardView, even if
            // all three children were found.
            return new SelectionsItemBinding((CardView) rootView, counterBooks, image, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
