/*
 * Binds the loyalty-bonus block layout: a root ConstraintLayout with one info ImageView and three
 * TextViews, exposed as final fields. inflate creates the layout and passes it to bind. bind looks
 * up each child by id in a fixed order and builds the binding only when all four are present.
 * ListItemLoyaltyBonusBinding uses this same bind for the block nested in the list item, so
 * changing an id here affects both.
 */
package ru.calvovel.android.bookcard.databinding;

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

import ru.calvovel.android.bookcard.R;

/**
 * A view binding class for views in layout loyalty_bonus_block_layout.xml.
 */
public final class LoyaltyBonusBlockLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivInfoLoyaltyBonusBookCard;

    @NonNull
    public final TextView tvLoyaltyBonusAwardBookCard;

    @NonNull
    public final TextView tvLoyaltyBonusDescriptionBookCard;

    @NonNull
    public final TextView tvLoyaltyBonusParticipationLink;

    /**
     * The root view comes last in this parameter list, unlike the field order and the other
     * bindings, so callers must pass it fifth.
     */
    public LoyaltyBonusBlockLayoutBinding(@NonNull ImageView ivInfoLoyaltyBonusBookCard,
            @NonNull TextView tvLoyaltyBonusAwardBookCard,
            @NonNull TextView tvLoyaltyBonusDescriptionBookCard,
            @NonNull TextView tvLoyaltyBonusParticipationLink,
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.ivInfoLoyaltyBonusBookCard = ivInfoLoyaltyBonusBookCard;
        this.tvLoyaltyBonusAwardBookCard = tvLoyaltyBonusAwardBookCard;
        this.tvLoyaltyBonusDescriptionBookCard = tvLoyaltyBonusDescriptionBookCard;
        this.tvLoyaltyBonusParticipationLink = tvLoyaltyBonusParticipationLink;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoyaltyBonusBlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoyaltyBonusBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, then attaches by hand only when asked; parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.loyalty_bonus_block_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoyaltyBonusBlockLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so when a step breaks out, the error below reports
        // exactly that view. With two views missing, only the first in this order is named, for
        // example the info icon before the award text.
        missingId: {
            id = R.id_2.ivInfoLoyaltyBonusBookCard;
            // findChildViewById searches the root's children and returns null when no view has
            // this id; a view of another type fails the cast here instead.
            ImageView ivInfoLoyaltyBonusBookCard = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoLoyaltyBonusBookCard == null) {
                break missingId;
            }

            id = R.id_2.tvLoyaltyBonusAwardBookCard;
            TextView tvLoyaltyBonusAwardBookCard = ViewBindings.findChildViewById(rootView, id);
            if (tvLoyaltyBonusAwardBookCard == null) {
                break missingId;
            }

            id = R.id_2.tvLoyaltyBonusDescriptionBookCard;
            TextView tvLoyaltyBonusDescriptionBookCard = ViewBindings.findChildViewById(rootView, id);
            if (tvLoyaltyBonusDescriptionBookCard == null) {
                break missingId;
            }

            id = R.id_2.tvLoyaltyBonusParticipationLink;
            TextView tvLoyaltyBonusParticipationLink = ViewBindings.findChildViewById(rootView, id);
            if (tvLoyaltyBonusParticipationLink == null) {
                break missingId;
            }

            // The cast of the root throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new LoyaltyBonusBlockLayoutBinding(ivInfoLoyaltyBonusBookCard,
                    tvLoyaltyBonusAwardBookCard, tvLoyaltyBonusDescriptionBookCard,
                    tvLoyaltyBonusParticipationLink, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
