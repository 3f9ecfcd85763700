/*
 * Binds the views of the item_achieve_book_card_last_row layout, a divider and two cover images,
 * to typed final fields. inflate hands the inflated root to bind. bind checks the three ids in
 * order and either builds the binding or throws for the first id whose lookup returns null.
 */
package ru.calvovel.android.selvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.selvenix.R;

public final class ItemAchieveBookCardLastRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed only as View, so any view class under the divider id is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivAchiveBookCardCoverLastRowFirst;

    @NonNull
    public final ImageView ivAchiveBookCardCoverLastRowSecond;

    public ItemAchieveBookCardLastRowBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
                                              @NonNull ImageView ivAchiveBookCardCoverLastRowFirst,
                                              @NonNull ImageView ivAchiveBookCardCoverLastRowSecond) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivAchiveBookCardCoverLastRowFirst = ivAchiveBookCardCoverLastRowFirst;
        this.ivAchiveBookCardCoverLastRowSecond = ivAchiveBookCardCoverLastRowSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAchieveBookCardLastRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the root without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAchieveBookCardLastRowBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is the item's own root. Attaching is done afterwards
        // by addView, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_achieve_book_card_last_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAchieveBookCardLastRowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.ViewIds.ivAchiveBookCardCoverLastRowFirst;
            ImageView ivAchiveBookCardCoverLastRowFirst = ViewBindings.findChildViewById(rootView, id);
            if (ivAchiveBookCardCoverLastRowFirst == null) {
                break missingId;
            }

            id = R.ViewIds.ivAchiveBookCardCoverLastRowSecond;
            ImageView ivAchiveBookCardCoverLastRowSecond = ViewBindings.findChildViewById(rootView, id);
            if (ivAchiveBookCardCoverLastRowSecond == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The cast requires the item's root to be
            // a ConstraintLayout.
            return new ItemAchieveBookCardLastRowBinding((ConstraintLayout) rootView, divider,
                    ivAchiveBookCardCoverLastRowFirst, ivAchiveBookCardCoverLastRowSecond);
        }
        // For example, if divider and the first cover are found but
        // ivAchiveBookCardCoverLastRowSecond is not, id holds that second cover's id, and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
