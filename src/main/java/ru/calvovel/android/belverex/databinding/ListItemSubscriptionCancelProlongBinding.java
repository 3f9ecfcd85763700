/*
 * Binds the list_item_subscription_cancel_prolong layout, whose whole view tree is one TextView
 * exposed only as rootView; inflate builds it from a LayoutInflater, optionally adds it to a
 * parent, and returns what bind produces.
 */
package ru.calvovel.android.belverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.belverex.R;

public final class ListItemSubscriptionCancelProlongBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ListItemSubscriptionCancelProlongBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSubscriptionCancelProlongBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSubscriptionCancelProlongBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_subscription_cancel_prolong, parent, false);
        // Because attaching happens by hand after inflating with attach set to false, parent must
        // be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSubscriptionCancelProlongBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed here; the cast throws ClassCastException if the view is not a
        // TextView.
        return new ListItemSubscriptionCancelProlongBinding((TextView) rootView);
    }
}
