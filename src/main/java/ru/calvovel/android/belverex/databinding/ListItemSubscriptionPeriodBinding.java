/*
 * Binds one subscription-period list item layout to typed fields: a FrameLayout root holding two
 * price layouts and five text views. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each child by id in a fixed order. It then either builds the binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package ru.calvovel.android.belverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.belverex.R;

public final class ListItemSubscriptionPeriodBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RelativeLayout basePriceLayout;

    @NonNull
    public final LinearLayout fullPriceLayout;

    /**
     * Refers to the same object as rootView, since bind takes it from the root instead of looking
     * up a child.
     */
    @NonNull
    public final FrameLayout subscriptionPeriodLayout;

    @NonNull
    public final TextView tvBasePrice;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvMonthPrice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRecommend;

    public ListItemSubscriptionPeriodBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout basePriceLayout, @NonNull LinearLayout fullPriceLayout,
            @NonNull FrameLayout subscriptionPeriodLayout, @NonNull TextView tvBasePrice,
            @NonNull TextView tvLabel, @NonNull TextView tvMonthPrice, @NonNull TextView tvPrice,
            @NonNull TextView tvRecommend) {
        this.rootView = rootView;
        this.basePriceLayout = basePriceLayout;
        this.fullPriceLayout = fullPriceLayout;
        this.subscriptionPeriodLayout = subscriptionPeriodLayout;
        this.tvBasePrice = tvBasePrice;
        this.tvLabel = tvLabel;
        this.tvMonthPrice = tvMonthPrice;
        this.tvPrice = tvPrice;
        this.tvRecommend = tvRecommend;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSubscriptionPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSubscriptionPeriodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive layout params from parent without
        // attaching the root; addView below does the attaching and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_subscription_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSubscriptionPeriodBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the view just tried, so
        // the message below names that view and no later views are checked.
        missingId: {
            id = R.id.basePriceLayout;
            RelativeLayout basePriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (basePriceLayout == null) {
                break missingId;
            }

            id = R.id.fullPriceLayout;
            LinearLayout fullPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (fullPriceLayout == null) {
                break missingId;
            }

            // Taken from rootView itself rather than a child lookup; a root that is not a
            // FrameLayout throws ClassCastException here, before any text view is checked, instead
            // of the missing-view error.
            FrameLayout subscriptionPeriodLayout = (FrameLayout) rootView;

            id = R.id.tvBasePrice;
            TextView tvBasePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBasePrice == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvMonthPrice;
            TextView tvMonthPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthPrice == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // Checked last, so if tvPrice and tvRecommend are both absent the error names tvPrice.
            id = R.id.tvRecommend;
            TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommend == null) {
                break missingId;
            }

            return new ListItemSubscriptionPeriodBinding((FrameLayout) rootView, basePriceLayout,
                    fullPriceLayout, subscriptionPeriodLayout, tvBasePrice, tvLabel, tvMonthPrice,
                    tvPrice, tvRecommend);
        }
        // getResourceName turns the numeric id into its full name in package:type/entry form, such
        // as an entry ending in id/tvLabel, which is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
