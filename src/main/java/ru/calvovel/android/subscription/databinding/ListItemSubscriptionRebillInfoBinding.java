/*
 * Binds a layout consisting of one TextView that serves as both the root and rebillInfo. inflate
 * builds it and optionally attaches it before calling bind. bind checks for null and casts, with
 * no child lookups.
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

public final class ListItemSubscriptionRebillInfoBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    /**
     * Same object as rootView, set in bind by casting the root.
     */
    @NonNull
    public final TextView rebillInfo;

    public ListItemSubscriptionRebillInfoBinding(
            @NonNull TextView rootView,
            @NonNull TextView rebillInfo
    ) {
        this.rootView = rootView;
        this.rebillInfo = rebillInfo;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSubscriptionRebillInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root's layout attributes have no container
        // to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSubscriptionRebillInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_subscription_rebill_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSubscriptionRebillInfoBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with ClassCastException.
        TextView rebillInfo = (TextView) rootView;

        return new ListItemSubscriptionRebillInfoBinding((TextView) rootView, rebillInfo
        );
    }
}
