/*
 * Binds the popular-search suggestion row to typed fields: a ConstraintLayout root with one
 * TextView. Inflation goes through the three-argument inflate, which optionally attaches the row
 * and then calls bind. bind either returns a holder with the text view found or throws a
 * NullPointerException naming the missing id. The holder keeps references into that single
 * inflated row and does not re-query it later.
 */
package ru.calvovel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.search.R;

public final class ListItemSearchSuggestPopularBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textViewItemSearchSuggestPopularText;

    public ListItemSearchSuggestPopularBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull TextView textViewItemSearchSuggestPopularText) {
        this.rootView = rootView;
        this.textViewItemSearchSuggestPopularText = textViewItemSearchSuggestPopularText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSearchSuggestPopularBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller owns placing the
        // returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSearchSuggestPopularBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching manually after inflation means the same bind call runs whether or not the row
        // was added; a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.list_item_search_suggest_popular, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSearchSuggestPopularBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only required child, so a failed lookup always reports this id.
            id = R.ViewIds.textViewItemSearchSuggestPopularText;
            TextView textViewItemSearchSuggestPopularText = ViewBindings.findChildViewById(rootView, id);
            if (textViewItemSearchSuggestPopularText == null) {
                break missingId;
            }

            // The cast of the root to ConstraintLayout throws ClassCastException for any other
            // root type.
            return new ListItemSearchSuggestPopularBinding((ConstraintLayout) rootView,
                    textViewItemSearchSuggestPopularText);
        }
        // getResourceName converts the int id into a readable name; the exception then replaces a
        // normal return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
