/*
 * Binds the next-period price list item, a FrameLayout root containing one TextView for the price.
 * bind looks the text view up by id, and both inflate overloads route through it, so every binding
 * returned has a non-null tvPriceNextPeriod.
 */
package ru.calvovel.android.belverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.belverex.R;

public final class ListTemSubscriptionPriceNextPeriodBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tvPriceNextPeriod;

    public ListTemSubscriptionPriceNextPeriodBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.tvPriceNextPeriod = textView;
    }

    @NonNull
    public static ListTemSubscriptionPriceNextPeriodBinding bind(@NonNull View rootView) {
        int i = R.id.tvPriceNextPeriod;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            return new ListTemSubscriptionPriceNextPeriodBinding((FrameLayout) rootView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ListTemSubscriptionPriceNextPeriodBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListTemSubscriptionPriceNextPeriodBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams, and attachToParent decides whether addView runs.
        // Requesting attachment with a null parent fails at that call.
        View viewInflate = layoutInflater.inflate(R.layout.list_tem_subscription_price_next_period, parent, false);
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
