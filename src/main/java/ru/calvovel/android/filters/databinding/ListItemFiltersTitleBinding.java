/*
 * Holds the inflated title row layout, keeping its root ConstraintLayout and two TextViews so
 * callers reach them without repeated lookups. The inflate methods inflate the layout and pass the
 * root to bind, and bind can also be called on a view that is already inflated. bind looks up each
 * child by ID and fails with a NullPointerException naming the first ID that is not found.
 */
package ru.calvovel.android.filters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.filters.R;

public final class ListItemFiltersTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvFiltersShowMore;

    @NonNull
    public final TextView tvFiltersTitle;

    public ListItemFiltersTitleBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView tvFiltersShowMore, @NonNull TextView tvFiltersTitle) {
        this.rootView = rootView;
        this.tvFiltersShowMore = tvFiltersShowMore;
        this.tvFiltersTitle = tvFiltersTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemFiltersTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemFiltersTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. The view is added in the next step instead, so calling
        // with attachToParent true and a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.list_item_filters_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemFiltersTitleBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break out of the labelled block, it still
        // holds the ID that failed. For example, a missing tvFiltersTitle puts that view's
        // resource name in the exception message.
        int id;
        missingId:
        {
            id = R.id.tvFiltersShowMore;
            TextView tvFiltersShowMore = ViewBindings.findChildViewById(rootView, id);
            if (tvFiltersShowMore == null) {
                break missingId;
            }

            id = R.id.tvFiltersTitle;
            TextView tvFiltersTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFiltersTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new ListItemFiltersTitleBinding((ConstraintLayout) rootView, tvFiltersShowMore, tvFiltersTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
