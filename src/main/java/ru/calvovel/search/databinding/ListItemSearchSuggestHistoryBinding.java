/*
 * Binds the search-history suggestion row to typed fields: a ConstraintLayout root holding the
 * query text and a separate image view. The inflate overloads build the row and defer to bind.
 * bind resolves the image first and the text second, and returns a holder only when both exist, so
 * every field of a returned holder is non-null. When a lookup fails, bind throws a
 * NullPointerException naming the resource that was not found.
 */
package ru.calvovel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.search.R;

public final class ListItemSearchSuggestHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewItemSearchSuggestHistoryRemove;

    @NonNull
    public final TextView textViewItemSearchSuggestHistoryText;

    /**
     * The constructor does no lookups or checks; use bind to get a holder whose children are known
     * to exist.
     */
    public ListItemSearchSuggestHistoryBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView imageViewItemSearchSuggestHistoryRemove,
                                               @NonNull TextView textViewItemSearchSuggestHistoryText) {
        this.rootView = rootView;
        this.imageViewItemSearchSuggestHistoryRemove = imageViewItemSearchSuggestHistoryRemove;
        this.textViewItemSearchSuggestHistoryText = textViewItemSearchSuggestHistoryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSearchSuggestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the row has no container layout
        // params until someone adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSearchSuggestHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation; the actual attach happens
        // below when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_search_suggest_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSearchSuggestHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order matters for the error: if both children are missing, the message names the
            // image view, because the lookup stops at the first null.
            id = R.ViewIds.imageViewItemSearchSuggestHistoryRemove;
            ImageView imageViewItemSearchSuggestHistoryRemove = ViewBindings.findChildViewById(rootView, id);
            if (imageViewItemSearchSuggestHistoryRemove == null) {
                break missingId;
            }

            id = R.ViewIds.textViewItemSearchSuggestHistoryText;
            TextView textViewItemSearchSuggestHistoryText = ViewBindings.findChildViewById(rootView, id);
            if (textViewItemSearchSuggestHistoryText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view passed in is not a
            // ConstraintLayout.
            return new ListItemSearchSuggestHistoryBinding((ConstraintLayout) rootView,
                    imageViewItemSearchSuggestHistoryRemove, textViewItemSearchSuggestHistoryText);
        }
        // Reached only through a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
