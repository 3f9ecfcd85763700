/*
 * Binds the list_item_subscription_detail_conditions layout, made of one TextView that serves as
 * both the root and the only field. The inflate overloads produce that view and delegate to bind,
 * which rejects null and casts the view.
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

public final class ListItemSubscriptionDetailConditionsBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ListItemSubscriptionDetailConditionsBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSubscriptionDetailConditionsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSubscriptionDetailConditionsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater compute layout params for the
        // root without adding it yet.
        View root = inflater.inflate(R.layout.list_item_subscription_detail_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSubscriptionDetailConditionsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type makes this cast throw ClassCastException.
        return new ListItemSubscriptionDetailConditionsBinding((TextView) rootView);
    }
}
