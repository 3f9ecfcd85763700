/*
 * Binds a layout whose only view is a RecyclerView serving as both the root and the periods list.
 * bind makes no child lookups: it rejects a null root and casts it.
 */
package ru.calvovel.android.belverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.belverex.R;

public final class ListItemSubscriptionPeriodsBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvSubscriptionPeriods;

    /**
     * bind passes the same RecyclerView for both parameters, so both fields refer to one object.
     */
    public ListItemSubscriptionPeriodsBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView rvSubscriptionPeriods) {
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
    public static ListItemSubscriptionPeriodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false only supplies layout params; addView below attaches the root
        // and needs a non-null parent when attachToParent is true.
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

        // The root is the list itself; a root of any other type throws ClassCastException rather
        // than a missing-view error.
        RecyclerView rvSubscriptionPeriods = (RecyclerView) rootView;

        return new ListItemSubscriptionPeriodsBinding((RecyclerView) rootView, rvSubscriptionPeriods);
    }
}
