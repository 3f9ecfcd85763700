/*
 * Gives typed access to the views of the list_item_period_subscription layout, so callers read
 * fields instead of looking views up by id. Both inflate overloads inflate the layout and pass the
 * resulting view to bind. bind finds each of the seven required child views by id, in a fixed
 * order, and builds the binding only when all of them are present. Otherwise it throws a
 * NullPointerException that names the first id it could not find, so a built binding never holds a
 * null view.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.subscription.R;

public final class ListItemPeriodSubscriptionBinding implements ViewBinding {
    /**
     * Root of the item. It is not found by id: bind casts the view it was given to
     * ConstraintLayout, and getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A ConstraintLayout Group. Setting its visibility applies that visibility to every view it
     * references in the layout, so those views can be toggled together through this one field.
     */
    @NonNull
    public final Group groupDiscount;

    @NonNull
    public final ImageView imageViewBadgeBackground;

    @NonNull
    public final ImageView imageViewRadioButton;

    @NonNull
    public final TextView textViewDiscountPercent;

    @NonNull
    public final TextView textViewMonthPrice;

    @NonNull
    public final TextView textViewPrice;

    @NonNull
    public final View viewBackground;

    /**
     * Stores the references exactly as given. The NonNull annotations are only checked by tooling,
     * so non-null fields depend on callers going through bind.
     */
    public ListItemPeriodSubscriptionBinding(@NonNull ConstraintLayout rootLayout, @NonNull Group groupDiscount,
                                             @NonNull ImageView imageViewBadgeBackground, @NonNull ImageView imageViewRadioButton,
                                             @NonNull TextView textViewDiscountPercent, @NonNull TextView textViewMonthPrice,
                                             @NonNull TextView textViewPrice, @NonNull View viewBackground) {
        this.rootLayout = rootLayout;
        this.groupDiscount = groupDiscount;
        this.imageViewBadgeBackground = imageViewBadgeBackground;
        this.imageViewRadioButton = imageViewRadioButton;
        this.textViewDiscountPercent = textViewDiscountPercent;
        this.textViewMonthPrice = textViewMonthPrice;
        this.textViewPrice = textViewPrice;
        this.viewBackground = viewBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListItemPeriodSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params declared on the root element get no container
        // to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemPeriodSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Always passes false, so inflate returns the inflated item itself rather than parent. A
        // non-null parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.list_item_period_subscription, parent, false);
        // parent is dereferenced here, so attachToParent set to true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemPeriodSubscriptionBinding bind(@NonNull View rootView) {
        // The id of the first view that could not be found is reported in the exception.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below, with id still
        // holding the id that failed. Reaching the return means every lookup succeeded. The lookup
        // order only decides which id gets reported when several views are absent.
        missingId:
        {
            id = R.id.groupDiscount;
            Group groupDiscount = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupDiscount == null) {
                break missingId;
            }

            id = R.id.imageViewBadgeBackground;
            ImageView imageViewBadgeBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewBadgeBackground == null) {
                break missingId;
            }

            id = R.id.imageViewRadioButton;
            ImageView imageViewRadioButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewRadioButton == null) {
                break missingId;
            }

            id = R.id.textViewDiscountPercent;
            TextView textViewDiscountPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewDiscountPercent == null) {
                break missingId;
            }

            id = R.id.textViewMonthPrice;
            TextView textViewMonthPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewMonthPrice == null) {
                break missingId;
            }

            id = R.id.textViewPrice;
            TextView textViewPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewPrice == null) {
                break missingId;
            }

            id = R.id.viewBackground;
            // No cast is needed here because the field type is plain View.
            View viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
            return new ListItemPeriodSubscriptionBinding((ConstraintLayout) rootView, groupDiscount,
                    imageViewBadgeBackground, imageViewRadioButton, textViewDiscountPercent, textViewMonthPrice,
                    textViewPrice, viewBackground);
        }
        // For example, if textViewPrice is absent, id is R.id.textViewPrice at this point. The
        // message then ends with that id's resource name in package:id/textViewPrice form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
