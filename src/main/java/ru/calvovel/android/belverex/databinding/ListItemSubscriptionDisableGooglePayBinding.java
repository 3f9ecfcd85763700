/*
 * Gives typed access to the views of the list_item_subscription_disable_google_pay layout. inflate
 * creates the layout from a LayoutInflater, optionally adds it to a parent, and hands the root to
 * bind. bind casts the root, then looks up four child views by ID in a fixed order and builds the
 * binding. If a view is not found, it throws a NullPointerException naming the first one missing.
 * Lookups search only beneath the root, which is why the root itself is obtained by a cast.
 */
package ru.calvovel.android.belverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.belverex.R;

/**
 * Binding for the Google Pay disabling item; the root layout is also exposed as
 * clBelverexDisableGooglePay.
 */
public final class ListItemSubscriptionDisableGooglePayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBelverexDisableGooglePay;

    @NonNull
    public final ImageView ivBelverexDisableGooglePayClose;

    @NonNull
    public final TextView tvBelverexDisableGooglePayDesc;

    @NonNull
    public final TextView tvBelverexDisableGooglePayHide;

    @NonNull
    public final TextView tvBelverexDisableGooglePayTitle;

    public ListItemSubscriptionDisableGooglePayBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBelverexDisableGooglePay,
            @NonNull ImageView ivBelverexDisableGooglePayClose,
            @NonNull TextView tvBelverexDisableGooglePayDesc,
            @NonNull TextView tvBelverexDisableGooglePayHide,
            @NonNull TextView tvBelverexDisableGooglePayTitle) {
        // bind passes the same view for rootView and clBelverexDisableGooglePay; the constructor
        // itself stores whatever it is given, without checks.
        this.rootView = rootView;
        this.clBelverexDisableGooglePay = clBelverexDisableGooglePay;
        this.ivBelverexDisableGooglePayClose = ivBelverexDisableGooglePayClose;
        this.tvBelverexDisableGooglePayDesc = tvBelverexDisableGooglePayDesc;
        this.tvBelverexDisableGooglePayHide = tvBelverexDisableGooglePayHide;
        this.tvBelverexDisableGooglePayTitle = tvBelverexDisableGooglePayTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSubscriptionDisableGooglePayBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSubscriptionDisableGooglePayBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the view is added below, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_subscription_disable_google_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSubscriptionDisableGooglePayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken from the root by a cast rather than a lookup, because findChildViewById
            // searches only the root's children and would not see an ID carried by the root; a
            // root that is not a ConstraintLayout throws ClassCastException here, before any
            // lookup runs.
            ConstraintLayout clBelverexDisableGooglePay = (ConstraintLayout) rootView;

            // Each lookup records its ID first, so a break leaves id set to the first missing
            // view; for example, if the close icon is present but the description is not, the
            // message names tv_belverex_disable_google_pay_desc and the last two lookups never
            // run.
            id = R.id.iv_belverex_disable_google_pay_close;
            ImageView ivBelverexDisableGooglePayClose = ViewBindings.findChildViewById(rootView, id);
            if (ivBelverexDisableGooglePayClose == null) {
                break missingId;
            }

            id = R.id.tv_belverex_disable_google_pay_desc;
            TextView tvBelverexDisableGooglePayDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvBelverexDisableGooglePayDesc == null) {
                break missingId;
            }

            id = R.id.tv_belverex_disable_google_pay_hide;
            TextView tvBelverexDisableGooglePayHide = ViewBindings.findChildViewById(rootView, id);
            if (tvBelverexDisableGooglePayHide == null) {
                break missingId;
            }

            id = R.id.tv_belverex_disable_google_pay_title;
            TextView tvBelverexDisableGooglePayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBelverexDisableGooglePayTitle == null) {
                break missingId;
            }

            return new ListItemSubscriptionDisableGooglePayBinding((ConstraintLayout) rootView,
                    clBelverexDisableGooglePay, ivBelverexDisableGooglePayClose,
                    tvBelverexDisableGooglePayDesc, tvBelverexDisableGooglePayHide,
                    tvBelverexDisableGooglePayTitle);
        }
        // Reached only through a break; getResourceName converts the ID to its package:type/entry
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
