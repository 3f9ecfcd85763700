/*
 * Binds a subscription period list item layout to typed view references, so callers reach its
 * frame root, two price containers and five text views without repeated lookups. Both inflate
 * overloads build the layout and hand its root to bind. bind looks up each child by id in a fixed
 * order and throws on the first id it cannot find. The root frame is stored twice, as rootView and
 * as subscriptionPeriodLayout, because bind uses the root itself for the latter instead of
 * searching for it.
 */
package ru.calvovel.android.subscription.databinding;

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

import ru.calvovel.android.subscription.R;

public final class ListItemSubscriptionPeriodBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RelativeLayout basePriceLayout;

    @NonNull
    public final LinearLayout fullPriceLayout;

    /**
     * Same object as rootView; bind fills it by casting the root, not by an id lookup.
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

    /**
     * Stores the given views without checking them; bind supplies them all from one inflated root.
     */
    public ListItemSubscriptionPeriodBinding(
            @NonNull FrameLayout rootView,
            @NonNull RelativeLayout basePriceLayout,
            @NonNull LinearLayout fullPriceLayout,
            @NonNull FrameLayout subscriptionPeriodLayout,
            @NonNull TextView tvBasePrice,
            @NonNull TextView tvLabel,
            @NonNull TextView tvMonthPrice,
            @NonNull TextView tvPrice,
            @NonNull TextView tvRecommend
    ) {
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
        // Passes no parent, so nothing is attached and the root's layout attributes have no
        // container to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSubscriptionPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the item's own root rather than
        // the parent. Attaching happens in the next step, only when requested.
        View root = inflater.inflate(R.layout.list_item_subscription_period, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws a NullPointerException, so
            // the three-argument form with true needs a real parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSubscriptionPeriodBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still set
        int id;
        missingId:
        {
            // Lookups run in this fixed order, so when several views are absent only the first is
            // named in the exception; for example, basePriceLayout is reported before tvPrice.
            id = R.id.basePriceLayout;
            RelativeLayout basePriceLayout = rootView.findViewById(id);
            if (basePriceLayout == null) {
                break missingId;
            }

            id = R.id.fullPriceLayout;
            LinearLayout fullPriceLayout = rootView.findViewById(id);
            if (fullPriceLayout == null) {
                break missingId;
            }

            // The root is cast without a search. A root that is not a FrameLayout throws
            // ClassCastException here, before the remaining ids are checked.
            FrameLayout subscriptionPeriodLayout = (FrameLayout) rootView;

            id = R.id.tvBasePrice;
            TextView tvBasePrice = rootView.findViewById(id);
            if (tvBasePrice == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvMonthPrice;
            TextView tvMonthPrice = rootView.findViewById(id);
            if (tvMonthPrice == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvRecommend;
            TextView tvRecommend = rootView.findViewById(id);
            if (tvRecommend == null) {
                break missingId;
            }

            // Reached only when all seven lookups found their views.
            return new ListItemSubscriptionPeriodBinding((FrameLayout) rootView, basePriceLayout,
                    fullPriceLayout, subscriptionPeriodLayout, tvBasePrice, tvLabel, tvMonthPrice,
                    tvPrice, tvRecommend);
        }
        // Turns the numeric id left by the break into its full resource name for the message, for
        // example a name ending in id/tvLabel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
