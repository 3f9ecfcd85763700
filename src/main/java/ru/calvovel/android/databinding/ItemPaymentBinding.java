/*
 * Binds a payment-option item in a ConstraintLayout that holds a logo image, two text views and a
 * check view kept as a plain View. inflate creates the layout and defers to bind, which finds the
 * four children by id in a fixed order. bind returns a binding only if all four are present;
 * otherwise it throws, naming the first missing id.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ItemPaymentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPaymentsVariantLogo;

    /**
     * Typed as View, so bind accepts a widget of any class under this id.
     */
    @NonNull
    public final View paymentsVariantCheck;

    @NonNull
    public final TextView tvPaymentsVariantDesc;

    @NonNull
    public final TextView tvPaymentsVariantTitle;

    public ItemPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPaymentsVariantLogo,
            @NonNull View paymentsVariantCheck, @NonNull TextView tvPaymentsVariantDesc,
            @NonNull TextView tvPaymentsVariantTitle) {
        this.rootView = rootView;
        this.ivPaymentsVariantLogo = ivPaymentsVariantLogo;
        this.paymentsVariantCheck = paymentsVariantCheck;
        this.tvPaymentsVariantDesc = tvPaymentsVariantDesc;
        this.tvPaymentsVariantTitle = tvPaymentsVariantTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each break leaves the block with id set to the failed lookup, skipping the return.
        missingId: {
            id = R.id.ivPaymentsVariantLogo;
            ImageView ivPaymentsVariantLogo = rootView.findViewById(id);
            if (ivPaymentsVariantLogo == null) {
                break missingId;
            }

            // For example, if only ivPaymentsVariantLogo is found, id holds
            // R.id.paymentsVariantCheck when the block is left, and the two text view lookups
            // never run.
            id = R.id.paymentsVariantCheck;
            View paymentsVariantCheck = rootView.findViewById(id);
            if (paymentsVariantCheck == null) {
                break missingId;
            }

            id = R.id.tvPaymentsVariantDesc;
            TextView tvPaymentsVariantDesc = rootView.findViewById(id);
            if (tvPaymentsVariantDesc == null) {
                break missingId;
            }

            id = R.id.tvPaymentsVariantTitle;
            TextView tvPaymentsVariantTitle = rootView.findViewById(id);
            if (tvPaymentsVariantTitle == null) {
                break missingId;
            }

            // The root cast comes after the lookups, so a root that is not a ConstraintLayout
            // throws ClassCastException only once every child is found.
            return new ItemPaymentBinding((ConstraintLayout) rootView, ivPaymentsVariantLogo,
                    paymentsVariantCheck, tvPaymentsVariantDesc, tvPaymentsVariantTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps root as the returned view, and addView below attaches it only
        // when asked.
        View root = inflater.inflate(R.layout.item_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
