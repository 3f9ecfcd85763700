/*
 * Binds one subscription offer list item to typed fields: a ConstraintLayout root holding six
 * image views and nine text views. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds each child by id, in alphabetical order of field name, and either constructs
 * the binding or throws a NullPointerException naming the first id it could not find. The root is
 * stored twice, as rootView and as listItemDravaZoRoot, so in a binding built by bind the two
 * fields refer to one object.
 */
package ru.calvovel.android.dravazo.databinding;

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

import ru.calvovel.android.dravazo.R;

public final class ListItemBuySubscriptionDravaZoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewCheckmarkFour;

    @NonNull
    public final ImageView imageViewCheckmarkOne;

    @NonNull
    public final ImageView imageViewCheckmarkThree;

    @NonNull
    public final ImageView imageViewCheckmarkTwo;

    @NonNull
    public final ImageView imageViewIconSpecial;

    @NonNull
    public final ImageView imageViewIsSelected;

    /**
     * Holds the root a second time; for a binding from bind, getRoot and this field return the
     * same view.
     */
    @NonNull
    public final ConstraintLayout listItemDravaZoRoot;

    @NonNull
    public final TextView textViewAdvantageFour;

    @NonNull
    public final TextView textViewAdvantageOne;

    @NonNull
    public final TextView textViewAdvantageSpecial;

    @NonNull
    public final TextView textViewAdvantageThree;

    @NonNull
    public final TextView textViewAdvantageTwo;

    @NonNull
    public final TextView textViewNextMonths;

    @NonNull
    public final TextView textViewPlanChip;

    @NonNull
    public final TextView textViewPrice;

    @NonNull
    public final TextView textViewTitle;

    public ListItemBuySubscriptionDravaZoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageViewCheckmarkFour, @NonNull ImageView imageViewCheckmarkOne,
            @NonNull ImageView imageViewCheckmarkThree, @NonNull ImageView imageViewCheckmarkTwo,
            @NonNull ImageView imageViewIconSpecial, @NonNull ImageView imageViewIsSelected,
            @NonNull ConstraintLayout listItemDravaZoRoot,
            @NonNull TextView textViewAdvantageFour, @NonNull TextView textViewAdvantageOne,
            @NonNull TextView textViewAdvantageSpecial,
            @NonNull TextView textViewAdvantageThree, @NonNull TextView textViewAdvantageTwo,
            @NonNull TextView textViewNextMonths, @NonNull TextView textViewPlanChip,
            @NonNull TextView textViewPrice, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.imageViewCheckmarkFour = imageViewCheckmarkFour;
        this.imageViewCheckmarkOne = imageViewCheckmarkOne;
        this.imageViewCheckmarkThree = imageViewCheckmarkThree;
        this.imageViewCheckmarkTwo = imageViewCheckmarkTwo;
        this.imageViewIconSpecial = imageViewIconSpecial;
        this.imageViewIsSelected = imageViewIsSelected;
        this.listItemDravaZoRoot = listItemDravaZoRoot;
        this.textViewAdvantageFour = textViewAdvantageFour;
        this.textViewAdvantageOne = textViewAdvantageOne;
        this.textViewAdvantageSpecial = textViewAdvantageSpecial;
        this.textViewAdvantageThree = textViewAdvantageThree;
        this.textViewAdvantageTwo = textViewAdvantageTwo;
        this.textViewNextMonths = textViewNextMonths;
        this.textViewPlanChip = textViewPlanChip;
        this.textViewPrice = textViewPrice;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBuySubscriptionDravaZoBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates detached, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBuySubscriptionDravaZoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated layout is list_item_buy_subscription_art_offer, so every id looked up in
        // bind must exist there. Passing parent with false lets the inflater build layout params
        // from parent without attaching; addView below attaches, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_buy_subscription_art_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBuySubscriptionDravaZoBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding the id just tried;
        // control skips to the error below, and no later views are checked.
        missingId: {
            // Lookups run in alphabetical order of field name, which decides the reported id when
            // several are missing: with imageViewCheckmarkOne and textViewTitle both absent, the
            // message names imageViewCheckmarkOne, tried second, because the search stops there.
            id = R.id.imageViewCheckmarkFour;
            ImageView imageViewCheckmarkFour = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCheckmarkFour == null) {
                break missingId;
            }

            id = R.id.imageViewCheckmarkOne;
            ImageView imageViewCheckmarkOne = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCheckmarkOne == null) {
                break missingId;
            }

            id = R.id.imageViewCheckmarkThree;
            ImageView imageViewCheckmarkThree = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCheckmarkThree == null) {
                break missingId;
            }

            id = R.id.imageViewCheckmarkTwo;
            ImageView imageViewCheckmarkTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCheckmarkTwo == null) {
                break missingId;
            }

            id = R.id.imageViewIconSpecial;
            ImageView imageViewIconSpecial = ViewBindings.findChildViewById(rootView, id);
            if (imageViewIconSpecial == null) {
                break missingId;
            }

            // Last image view; the root cast runs next, before any text view lookup, so a root of
            // the wrong type surfaces only once all six image views have been found.
            id = R.id.imageViewIsSelected;
            ImageView imageViewIsSelected = ViewBindings.findChildViewById(rootView, id);
            if (imageViewIsSelected == null) {
                break missingId;
            }

            // listItemDravaZoRoot is the root view itself, not a separate child; a
            // non-ConstraintLayout root throws ClassCastException.
            ConstraintLayout listItemDravaZoRoot = (ConstraintLayout) rootView;

            // Text view lookups keep the alphabetical order: the five Advantage entries first,
            // then NextMonths, PlanChip, Price and Title.
            id = R.id.textViewAdvantageFour;
            TextView textViewAdvantageFour = ViewBindings.findChildViewById(rootView, id);
            if (textViewAdvantageFour == null) {
                break missingId;
            }

            id = R.id.textViewAdvantageOne;
            TextView textViewAdvantageOne = ViewBindings.findChildViewById(rootView, id);
            if (textViewAdvantageOne == null) {
                break missingId;
            }

            id = R.id.textViewAdvantageSpecial;
            TextView textViewAdvantageSpecial = ViewBindings.findChildViewById(rootView, id);
            if (textViewAdvantageSpecial == null) {
                break missingId;
            }

            id = R.id.textViewAdvantageThree;
            TextView textViewAdvantageThree = ViewBindings.findChildViewById(rootView, id);
            if (textViewAdvantageThree == null) {
                break missingId;
            }

            id = R.id.textViewAdvantageTwo;
            TextView textViewAdvantageTwo = ViewBindings.findChildViewById(rootView, id);
            if (textViewAdvantageTwo == null) {
                break missingId;
            }

            id = R.id.textViewNextMonths;
            TextView textViewNextMonths = ViewBindings.findChildViewById(rootView, id);
            if (textViewNextMonths == null) {
                break missingId;
            }

            id = R.id.textViewPlanChip;
            TextView textViewPlanChip = ViewBindings.findChildViewById(rootView, id);
            if (textViewPlanChip == null) {
                break missingId;
            }

            id = R.id.textViewPrice;
            TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewPrice == null) {
                break missingId;
            }

            // Last check; reaching the return means all fifteen child ids resolved.
            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // rootView and listItemDravaZoRoot are passed as the same object.
            return new ListItemBuySubscriptionDravaZoBinding((ConstraintLayout) rootView,
                    imageViewCheckmarkFour, imageViewCheckmarkOne, imageViewCheckmarkThree,
                    imageViewCheckmarkTwo, imageViewIconSpecial, imageViewIsSelected,
                    listItemDravaZoRoot, textViewAdvantageFour, textViewAdvantageOne,
                    textViewAdvantageSpecial, textViewAdvantageThree, textViewAdvantageTwo,
                    textViewNextMonths, textViewPlanChip, textViewPrice, textViewTitle);
        }
        // getResourceName turns the numeric id into its full name in package:type/entry form, so
        // the message ends with an entry such as id/textViewPrice rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
