/*
 * Binds the subscription price list item, a layout whose root is itself a TextView. No child
 * lookup is needed, so bind only checks and casts the view it is given.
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

public final class ListItemSubscriptionPriceBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    /**
     * This is the same object as rootView, because bind passes the one TextView for both
     * constructor arguments.
     */
    @NonNull
    public final TextView tvBelverexTitle;

    public ListItemSubscriptionPriceBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.tvBelverexTitle = textView2;
    }

    @NonNull
    public static ListItemSubscriptionPriceBinding bind(@NonNull View view) {
        // A null view gives a NullPointerException with the message "rootView". A non-null view
        // that is not a TextView throws ClassCastException at the cast below.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) view;
        return new ListItemSubscriptionPriceBinding(textView, textView);
    }

    @NonNull
    public static ListItemSubscriptionPriceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemSubscriptionPriceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies LayoutParams here. Adding to it is done below, so
        // attachToParent set to true requires a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.list_item_subscription_price, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
