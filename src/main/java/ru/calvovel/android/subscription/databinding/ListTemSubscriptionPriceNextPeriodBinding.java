/*
 * Binds a frame item holding one text view, tvPriceNextPeriod. inflate creates the layout, using
 * the parent only for layout parameters, attaches it when asked, and returns bind's result. bind
 * looks up the text view by id. A missing view ends in a NullPointerException naming the id, while
 * a root of the wrong type ends in ClassCastException.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.subscription.R;

public final class ListTemSubscriptionPriceNextPeriodBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tvPriceNextPeriod;

    public ListTemSubscriptionPriceNextPeriodBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView tvPriceNextPeriod
    ) {
        this.rootView = rootView;
        this.tvPriceNextPeriod = tvPriceNextPeriod;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListTemSubscriptionPriceNextPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root gets no container to resolve its layout
        // attributes against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListTemSubscriptionPriceNextPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_tem_subscription_price_next_period, parent,
                false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListTemSubscriptionPriceNextPeriodBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still set
        int id;
        missingId:
        {
            // findViewById searches rootView and its descendants, so the text view must sit inside
            // this item's own tree.
            id = R.id.tvPriceNextPeriod;
            TextView tvPriceNextPeriod = rootView.findViewById(id);
            if (tvPriceNextPeriod == null) {
                break missingId;
            }

            // Constructed only after the text view is found.
            return new ListTemSubscriptionPriceNextPeriodBinding((FrameLayout) rootView,
                    tvPriceNextPeriod);
        }
        // The break leaves id at R.id.tvPriceNextPeriod, which is turned into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
