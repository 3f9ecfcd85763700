/*
 * Wraps the filtration_no_books_view layout in a holder of typed references to its message text,
 * reset button and shelf image, so callers skip repeated lookups. Both inflate overloads lead to
 * bind. bind finds each child by id and either builds the holder or throws, naming the first id it
 * could not find.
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

public final class FiltrationNoBooksViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Same object as rootView: bind casts the root itself to LinearLayout and stores it under both
     * names, so no id lookup guards it.
     */
    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final MaterialButton resetFilterButton;

    @NonNull
    public final ImageView shelfImage;

    public FiltrationNoBooksViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout emptyView, @NonNull TextView messageView,
            @NonNull MaterialButton resetFilterButton, @NonNull ImageView shelfImage) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.messageView = messageView;
        this.resetFilterButton = resetFilterButton;
        this.shelfImage = shelfImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FiltrationNoBooksViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FiltrationNoBooksViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed so the inflater can take layout params from it, but attaching is always
        // false here and is done by hand below. A parent must therefore be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.filtration_no_books_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FiltrationNoBooksViewBinding bind(@NonNull View rootView) {
        LinearLayout emptyView = (LinearLayout) rootView;

        int id;
        // Each id is written before its lookup, so on a break id holds the first missing child.
        // For example, if messageView is found but reset_filter_button is not, the exception names
        // reset_filter_button and shelfImage is never looked up.
        missingId: {
            id = R.id.messageView;
            TextView messageView = rootView.findViewById(id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.reset_filter_button;
            MaterialButton resetFilterButton = rootView.findViewById(id);
            if (resetFilterButton == null) {
                break missingId;
            }

            id = R.id.shelfImage;
            ImageView shelfImage = rootView.findViewById(id);
            if (shelfImage == null) {
                break missingId;
            }

            return new FiltrationNoBooksViewBinding((LinearLayout) rootView, emptyView, messageView,
                    resetFilterButton, shelfImage);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
