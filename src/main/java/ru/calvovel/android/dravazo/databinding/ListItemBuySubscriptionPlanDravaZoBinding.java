/*
 * Binds a subscription plan list item: a ConstraintLayout root holding selection, checkmark and
 * special icons plus title, price, plan chip, month and advantage texts. The inflate overloads
 * inflate the layout and hand the root to bind, which looks up each child by id in one fixed
 * nested order. bind builds the binding only when every lookup succeeds. The root view is exposed
 * twice, as rootLayout and as listItemDravaZoRoot, so both fields name the same ConstraintLayout
 * when built through bind. A missing child stops the chain and raises a NullPointerException
 * naming that child, so callers get either a fully populated binding or an exception.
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

/**
 * Instances only hold references. The views can be changed through them, but the references
 * themselves never change after construction.
 */
public final class ListItemBuySubscriptionPlanDravaZoBinding implements ViewBinding {

    /**
     * Returned by getRoot; when built through bind it is the same object as listItemDravaZoRoot.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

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
     * Not filled by a child lookup: bind sets it by casting the root view passed in, so it
     * duplicates rootLayout.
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

    /**
     * Callers are expected to go through bind(), which guarantees every argument is non-null and
     * that rootLayout and listItemDravaZoRoot are the same view.
     */
    public ListItemBuySubscriptionPlanDravaZoBinding(@NonNull ConstraintLayout rootLayout,
                                               @NonNull ImageView imageViewCheckmarkFour,
                                               @NonNull ImageView imageViewCheckmarkOne,
                                               @NonNull ImageView imageViewCheckmarkThree,
                                               @NonNull ImageView imageViewCheckmarkTwo,
                                               @NonNull ImageView imageViewIconSpecial,
                                               @NonNull ImageView imageViewIsSelected,
                                               @NonNull ConstraintLayout listItemDravaZoRoot,
                                               @NonNull TextView textViewAdvantageFour,
                                               @NonNull TextView textViewAdvantageOne,
                                               @NonNull TextView textViewAdvantageSpecial,
                                               @NonNull TextView textViewAdvantageThree,
                                               @NonNull TextView textViewAdvantageTwo,
                                               @NonNull TextView textViewNextMonths,
                                               @NonNull TextView textViewPlanChip,
                                               @NonNull TextView textViewPrice,
                                               @NonNull TextView textViewTitle) {
        // Only references are stored here; nothing is looked up or verified.
        this.rootLayout = rootLayout;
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
        // Satisfies ViewBinding, so code holding only the interface type can reach the item's top
        // view.
        return rootLayout;
    }

    @NonNull
    public static ListItemBuySubscriptionPlanDravaZoBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation without a parent; no parent layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBuySubscriptionPlanDravaZoBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Always inflates without attaching, so the result is the item root, not the parent;
        // attaching happens afterwards only on request. If attachToParent is true, parent must be
        // non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.list_item_buy_subscription_plan_art_offer, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind then throws for a missing child, the
            // root is left attached to parent.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Accepts any view whose tree carries this layout's ids, whether inflated here or elsewhere.
     */
    @NonNull
    public static ListItemBuySubscriptionPlanDravaZoBinding bind(@NonNull View view) {
        // id holds the last looked-up view id, reported if that view is missing
        int id = R.id.imageViewCheckmarkFour;
        // Image views are checked first, in alphabetical order of their names rather than by
        // checkmark number: Four, One, Three, Two, then the special and selection icons.
        ImageView imageViewCheckmarkFour = ViewBindings.findChildViewById(view, id);
        if (imageViewCheckmarkFour != null) {
            id = R.id.imageViewCheckmarkOne;
            ImageView imageViewCheckmarkOne = ViewBindings.findChildViewById(view, id);
            if (imageViewCheckmarkOne != null) {
                id = R.id.imageViewCheckmarkThree;
                ImageView imageViewCheckmarkThree = ViewBindings.findChildViewById(view, id);
                if (imageViewCheckmarkThree != null) {
                    id = R.id.imageViewCheckmarkTwo;
                    ImageView imageViewCheckmarkTwo = ViewBindings.findChildViewById(view, id);
                    if (imageViewCheckmarkTwo != null) {
                        id = R.id.imageViewIconSpecial;
                        ImageView imageViewIconSpecial = ViewBindings.findChildViewById(view, id);
                        if (imageViewIconSpecial != null) {
                            id = R.id.imageViewIsSelected;
                            ImageView imageViewIsSelected = ViewBindings.findChildViewById(view, id);
                            if (imageViewIsSelected != null) {
                                // The root is cast here, between the image and text lookups. A
                                // root that is not a ConstraintLayout therefore raises a
                                // ClassCastException only after all six image views were found,
                                // and before any text view is checked.
                                ConstraintLayout listItemDravaZoRoot = (ConstraintLayout) view;
                                id = R.id.textViewAdvantageFour;
                                // Text views follow, also alphabetically: the advantage texts,
                                // then next months, plan chip, price and finally the title.
                                TextView textViewAdvantageFour = ViewBindings.findChildViewById(view, id);
                                if (textViewAdvantageFour != null) {
                                    id = R.id.textViewAdvantageOne;
                                    TextView textViewAdvantageOne = ViewBindings.findChildViewById(view, id);
                                    if (textViewAdvantageOne != null) {
                                        id = R.id.textViewAdvantageSpecial;
                                        TextView textViewAdvantageSpecial = ViewBindings.findChildViewById(view, id);
                                        if (textViewAdvantageSpecial != null) {
                                            id = R.id.textViewAdvantageThree;
                                            TextView textViewAdvantageThree = ViewBindings.findChildViewById(view, id);
                                            if (textViewAdvantageThree != null) {
                                                id = R.id.textViewAdvantageTwo;
                                                TextView textViewAdvantageTwo = ViewBindings.findChildViewById(view, id);
                                                if (textViewAdvantageTwo != null) {
                                                    id = R.id.textViewNextMonths;
                                                    TextView textViewNextMonths = ViewBindings.findChildViewById(view, id);
                                                    if (textViewNextMonths != null) {
                                                        id = R.id.textViewPlanChip;
                                                        TextView textViewPlanChip = ViewBindings.findChildViewById(view, id);
                                                        if (textViewPlanChip != null) {
                                                            id = R.id.textViewPrice;
                                                            TextView textViewPrice = ViewBindings.findChildViewById(view, id);
                                                            if (textViewPrice != null) {
                                                                id = R.id.textViewTitle;
                                                                TextView textViewTitle = ViewBindings.findChildViewById(view, id);
                                                                if (textViewTitle != null) {
                                                                    // Reached only when all fifteen child lookups
                                                                    // succeed; the root is cast again here and stored as
                                                                    // both rootLayout and listItemDravaZoRoot.
                                                                    return new ListItemBuySubscriptionPlanDravaZoBinding((ConstraintLayout) view,
                                                                            imageViewCheckmarkFour,
                                                                            imageViewCheckmarkOne,
                                                                            imageViewCheckmarkThree,
                                                                            imageViewCheckmarkTwo,
                                                                            imageViewIconSpecial,
                                                                            imageViewIsSelected,
                                                                            listItemDravaZoRoot,
                                                                            textViewAdvantageFour,
                                                                            textViewAdvantageOne,
                                                                            textViewAdvantageSpecial,
                                                                            textViewAdvantageThree,
                                                                            textViewAdvantageTwo,
                                                                            textViewNextMonths,
                                                                            textViewPlanChip,
                                                                            textViewPrice,
                                                                            textViewTitle
                                                                    );
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each failed check falls out of every enclosing if to here, with id left at the view that
        // was missing. For example, if every image view and textViewAdvantageFour resolve but
        // textViewAdvantageOne does not, id was last set to R.id.textViewAdvantageOne. That name
        // is reported, and the remaining text views are never looked up.
        String missingId = view.getResources().getResourceName(id);
        // The same exception type is thrown whichever child is missing; only the resource name in
        // the message differs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
