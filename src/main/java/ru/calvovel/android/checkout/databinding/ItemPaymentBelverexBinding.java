/*
 * Binds the item_payment_belverex layout, whose only view is an ImageView root. bind does no child
 * lookup and casts that same root for both fields, so rootView and ivSubscriptionLogo always refer
 * to one object.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.checkout.R;

public final class ItemPaymentBelverexBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    @NonNull
    public final ImageView ivSubscriptionLogo;

    public ItemPaymentBelverexBinding(@NonNull ImageView rootView, @NonNull ImageView ivSubscriptionLogo) {
        this.rootView = rootView;
        this.ivSubscriptionLogo = ivSubscriptionLogo;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentBelverexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentBelverexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_payment_belverex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaymentBelverexBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently, so this check is what stops a null root from being
        // stored in both fields. It throws with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself serves as the logo view. A root that is not an ImageView fails with
        // ClassCastException here.
        ImageView ivSubscriptionLogo = (ImageView) rootView;
        return new ItemPaymentBelverexBinding((ImageView) rootView, ivSubscriptionLogo);
    }
}
