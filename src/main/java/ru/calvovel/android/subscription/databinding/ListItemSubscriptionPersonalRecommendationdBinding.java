/*
 * Wraps a layout whose only bound view is its CardView root; no children are looked up. inflate
 * builds the view and attaches it to the parent only when asked. bind checks for null before
 * casting the root.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.subscription.R;

public final class ListItemSubscriptionPersonalRecommendationdBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    public ListItemSubscriptionPersonalRecommendationdBinding(
            @NonNull CardView rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSubscriptionPersonalRecommendationdBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSubscriptionPersonalRecommendationdBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.list_item_subscription_personal_recommendationd,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSubscriptionPersonalRecommendationdBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast and be stored in a field marked
        // NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a CardView.
        return new ListItemSubscriptionPersonalRecommendationdBinding((CardView) rootView);
    }
}
