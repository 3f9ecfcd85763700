/*
 * Binds the plain search-suggestion list row to typed fields: a ConstraintLayout root with a
 * single TextView. Either inflate overload inflates the row and passes it to bind. bind looks up
 * the text view by id and returns the holder, or throws a NullPointerException that names the
 * missing id.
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

public final class ListItemSearchSuggestBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textViewItemSearchSuggestText;

    public ListItemSearchSuggestBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull TextView textViewItemSearchSuggestText) {
        this.rootView = rootView;
        this.textViewItemSearchSuggestText = textViewItemSearchSuggestText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSearchSuggestBinding inflate(@NonNull LayoutInflater inflater) {
        // The row gets no layout params from a container and is left detached, for callers that
        // add it somewhere themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSearchSuggestBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and the view is added afterwards. The row therefore
        // keeps the parent's layout params while the flag alone decides attachment. If the flag is
        // true and parent is null, the call fails at addView.
        View root = inflater.inflate(R.layout.list_item_search_suggest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSearchSuggestBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Only one child is required here, so at the failure point id is always this one.
            id = R.ViewIds.textViewItemSearchSuggestText;
            TextView textViewItemSearchSuggestText = ViewBindings.findChildViewById(rootView, id);
            if (textViewItemSearchSuggestText == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound view is not a ConstraintLayout, even when the
            // text view was found.
            return new ListItemSearchSuggestBinding((ConstraintLayout) rootView, textViewItemSearchSuggestText);
        }
        // getResourceName resolves the id to its full resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
