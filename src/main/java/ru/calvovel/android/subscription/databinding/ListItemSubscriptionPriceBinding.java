/*
 * Wraps a layout that consists of a single TextView. inflate creates the view, adds it to the
 * parent only on request, and passes it to bind, which rejects null and casts the root.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.subscription.R;

/**
 * Binding where the root TextView and tvBelverexTitle are one view.
 */
public final class ListItemSubscriptionPriceBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView tvBelverexTitle;

    public ListItemSubscriptionPriceBinding(
            @NonNull TextView rootView,
            @NonNull TextView tvBelverexTitle
    ) {
        this.rootView = rootView;
        this.tvBelverexTitle = tvBelverexTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSubscriptionPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSubscriptionPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_subscription_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSubscriptionPriceBinding bind(@NonNull View rootView) {
        // A null root is reported by name here; without this check the casts below would accept
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup is made for tvBelverexTitle. A root of any type other than TextView fails this
        // cast with ClassCastException.
        TextView tvBelverexTitle = (TextView) rootView;

        return new ListItemSubscriptionPriceBinding((TextView) rootView, tvBelverexTitle
        );
    }
}
