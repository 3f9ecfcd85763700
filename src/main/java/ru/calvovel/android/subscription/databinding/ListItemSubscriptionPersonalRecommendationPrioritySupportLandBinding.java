/*
 * Wraps a layout whose single LinearLayoutCompat root is the only view it exposes, so its only use
 * is to inflate the item and hand back that root. Both inflate overloads end in bind, which
 * rejects a null root with a NullPointerException naming rootView and otherwise casts it.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.subscription.R;

public final class ListItemSubscriptionPersonalRecommendationPrioritySupportLandBinding
        implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    public ListItemSubscriptionPersonalRecommendationPrioritySupportLandBinding(
            @NonNull LinearLayoutCompat rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSubscriptionPersonalRecommendationPrioritySupportLandBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSubscriptionPersonalRecommendationPrioritySupportLandBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // The view is inflated without attaching and added afterwards, so the returned root is the
        // item view itself. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.list_item_subscription_personal_recommendation_priority_support_land,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSubscriptionPersonalRecommendationPrioritySupportLandBinding bind(
            @NonNull View rootView
    ) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayoutCompat throws ClassCastException here.
        return new ListItemSubscriptionPersonalRecommendationPrioritySupportLandBinding(
                (LinearLayoutCompat) rootView);
    }
}
