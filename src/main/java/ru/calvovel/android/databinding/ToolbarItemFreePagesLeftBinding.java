/*
 * Wraps the free-pages counter layout, a CardView holding a single TextView. The inflate overloads
 * create the tree and call bind, which needs that one text view to be present. It casts the root
 * to CardView and returns the binding.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ToolbarItemFreePagesLeftBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView tvFreePagesLeft;

    public ToolbarItemFreePagesLeftBinding(@NonNull CardView rootView,
            @NonNull TextView tvFreePagesLeft) {
        this.rootView = rootView;
        this.tvFreePagesLeft = tvFreePagesLeft;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarItemFreePagesLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarItemFreePagesLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only shapes the root's layout parameters here, and attaching happens
        // afterwards when the flag asks for it.
        View root = inflater.inflate(R.layout.toolbar_item_free_pages_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarItemFreePagesLeftBinding bind(@NonNull View rootView) {
        // Leaving the block early reports the last id that was looked up.
        int id;
        missingId: {
            // This is the only required child, so a missing view always reports
            // tv_free_pages_left.
            id = R.id.tv_free_pages_left;
            TextView tvFreePagesLeft = (TextView) rootView.findViewById(id);
            if (tvFreePagesLeft == null) {
                break missingId;
            }

            // The root must be a CardView, or the cast throws ClassCastException after the child
            // lookup has already succeeded.
            return new ToolbarItemFreePagesLeftBinding((CardView) rootView, tvFreePagesLeft);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
