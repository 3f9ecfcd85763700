/*
 * Wraps a layout whose root is itself a RecyclerView, so both fields point at the same list view.
 * inflate creates the layout, attaches it only if asked, and passes it to bind. bind only checks
 * for null and casts, with no child lookups that could fail by id.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.subscription.R;

public final class ListItemSubscriptionPeriodsBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvSubscriptionPeriods;

    public ListItemSubscriptionPeriodsBinding(
            @NonNull RecyclerView rootView,
            @NonNull RecyclerView rvSubscriptionPeriods
    ) {
        this.rootView = rootView;
        this.rvSubscriptionPeriods = rvSubscriptionPeriods;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSubscriptionPeriodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSubscriptionPeriodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_subscription_periods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSubscriptionPeriodsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rvSubscriptionPeriods needs no findViewById because the root is that view. A root of
        // another type fails here with ClassCastException.
        RecyclerView rvSubscriptionPeriods = (RecyclerView) rootView;

        return new ListItemSubscriptionPeriodsBinding((RecyclerView) rootView, rvSubscriptionPeriods
        );
    }
}
