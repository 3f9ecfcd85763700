/*
 * Wraps a layout whose CardView root is the only view it exposes. Both inflate overloads funnel
 * into bind. bind throws a NullPointerException naming rootView on null and otherwise casts the
 * root to CardView.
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

public final class ListItemSubscriptionPrioritySupportBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    public ListItemSubscriptionPrioritySupportBinding(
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
    public static ListItemSubscriptionPrioritySupportBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSubscriptionPrioritySupportBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // The inflater never attaches; addView below does so only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.list_item_subscription_priority_support, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSubscriptionPrioritySupportBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a CardView.
        return new ListItemSubscriptionPrioritySupportBinding((CardView) rootView);
    }
}
