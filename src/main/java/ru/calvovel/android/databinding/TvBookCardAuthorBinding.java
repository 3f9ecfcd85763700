/*
 * Binds the author entry layout, whose root LinearLayout also serves as the list item, together
 * with its author name text. The inflate overloads build the tree and pass it to bind. bind
 * requires only the name view, because the list item is taken from the root itself.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class TvBookCardAuthorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView authorName;

    @NonNull
    public final LinearLayout listItem;

    public TvBookCardAuthorBinding(@NonNull LinearLayout rootView, @NonNull TextView authorName,
            @NonNull LinearLayout listItem) {
        this.rootView = rootView;
        this.authorName = authorName;
        this.listItem = listItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TvBookCardAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TvBookCardAuthorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is a separate step so that a null parent with a false flag is allowed. A true
        // flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.tv_book_card_author, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvBookCardAuthorBinding bind(@NonNull View rootView) {
        // Leaving the block early reports the last id that was looked up.
        int id;
        missingId: {
            // Only the author name is looked up by id. A missing one produces an exception naming
            // author_name.
            id = R.id.author_name;
            TextView authorName = (TextView) rootView.findViewById(id);
            if (authorName == null) {
                break missingId;
            }

            // listItem is the root view itself, not a separate child, so listItem and rootView
            // refer to the same LinearLayout object.
            LinearLayout listItem = (LinearLayout) rootView;

            return new TvBookCardAuthorBinding((LinearLayout) rootView, authorName, listItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
