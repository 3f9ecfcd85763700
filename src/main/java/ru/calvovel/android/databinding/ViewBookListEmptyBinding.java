/*
 * Exposes the empty-book-list layout: a LinearLayout root with an action button, a message text
 * and a shelf image. Callers create it through inflate or call bind on an existing tree. bind
 * looks up the three children in order, reuses the root as emptyView, and either returns a
 * complete binding or throws naming the first id it could not find.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class ViewBookListEmptyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final ImageView shelfImage;

    public ViewBookListEmptyBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton actionButton, @NonNull LinearLayout emptyView,
            @NonNull TextView messageView, @NonNull ImageView shelfImage) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.emptyView = emptyView;
        this.messageView = messageView;
        this.shelfImage = shelfImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBookListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBookListEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters, so a caller that attaches the view itself
        // can pass false and add it later.
        View root = inflater.inflate(R.layout.view_book_list_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBookListEmptyBinding bind(@NonNull View rootView) {
        // Leaving the block early reports the last id that was looked up.
        int id;
        missingId: {
            id = R.id.actionButton;
            // The cast requires the view with this id to be a MaterialButton or a subclass; any
            // other type throws ClassCastException rather than breaking out of the block.
            MaterialButton actionButton = (MaterialButton) rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            // emptyView takes no lookup and can never trigger a break. It is the same object as
            // rootView, and id is not reassigned at this step.
            LinearLayout emptyView = (LinearLayout) rootView;

            // id is set again before each lookup, so a missing messageView is reported under its
            // own id and not under actionButton's.
            id = R.id.messageView;
            TextView messageView = (TextView) rootView.findViewById(id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.shelfImage;
            ImageView shelfImage = (ImageView) rootView.findViewById(id);
            if (shelfImage == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded, so every field of the new binding is
            // non-null.
            return new ViewBookListEmptyBinding((LinearLayout) rootView, actionButton, emptyView,
                    messageView, shelfImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
