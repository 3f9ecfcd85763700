/*
 * Binds the item_order_payment_type layout, whose root is a ConstraintLayout, to typed references
 * for eight required child views: four text views, two frame layouts, a button and a logo image.
 * inflate builds the view tree and hands its root to bind. bind looks up each child by id in a
 * fixed order and stops at the first one that is absent, throwing with that id's resource name.
 * Every reference is final and is set once by the constructor, so a newly inflated layout needs a
 * new binding.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.checkout.R;

/**
 * Instances come from bind, which guarantees that every field points at a view found under
 * rootView; the constructor itself stores its arguments without checking them.
 */
public final class ItemOrderPaymentTypeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView alertMessageDesc;

    @NonNull
    public final FrameLayout alertMessageLayout;

    @NonNull
    public final MaterialButton btnChangePaymentsVariants;

    @NonNull
    public final ImageView ivPaymentsVariantLogo;

    @NonNull
    public final FrameLayout paymentsTopLayout;

    @NonNull
    public final TextView tvPaymentsVariantDesc;

    @NonNull
    public final TextView tvPaymentsVariantTitle;

    @NonNull
    public final TextView tvPaymentsVariants;

    public ItemOrderPaymentTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alertMessageDesc,
                                        @NonNull FrameLayout alertMessageLayout,
                                        @NonNull MaterialButton btnChangePaymentsVariants,
                                        @NonNull ImageView ivPaymentsVariantLogo,
                                        @NonNull FrameLayout paymentsTopLayout,
                                        @NonNull TextView tvPaymentsVariantDesc,
                                        @NonNull TextView tvPaymentsVariantTitle,
                                        @NonNull TextView tvPaymentsVariants) {
        this.rootView = rootView;
        this.alertMessageDesc = alertMessageDesc;
        this.alertMessageLayout = alertMessageLayout;
        this.btnChangePaymentsVariants = btnChangePaymentsVariants;
        this.ivPaymentsVariantLogo = ivPaymentsVariantLogo;
        this.paymentsTopLayout = paymentsTopLayout;
        this.tvPaymentsVariantDesc = tvPaymentsVariantDesc;
        this.tvPaymentsVariantTitle = tvPaymentsVariantTitle;
        this.tvPaymentsVariants = tvPaymentsVariants;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has nothing to build layout params from, so the
        // root's layout_ attributes are dropped until the view is added to some container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot is false so that inflate returns the ConstraintLayout itself; with true it
        // would return parent, and the cast in bind would fail.
        View root = inflater.inflate(R.layout.item_order_payment_type, parent, false);
        // Attaching after inflation still lets parent supply the layout params. A true flag with a
        // null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderPaymentTypeBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so that after a break it still names the view
        // that was not found.
        int id;
        // Each failed lookup leaves the labelled block through break, and control falls through to
        // the throw below. Only a full set of eight views reaches the return inside the block.
        missingId:
        {
            id = R.ViewId.alertMessageDesc;
            // findChildViewById searches only below rootView, not rootView itself. The cast throws
            // ClassCastException if the layout gives this id a different view type.
            TextView alertMessageDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (alertMessageDesc == null) {
                break missingId;
            }

            id = R.ViewId.alertMessageLayout;
            FrameLayout alertMessageLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (alertMessageLayout == null) {
                break missingId;
            }

            id = R.ViewId.btnChangePaymentsVariants;
            MaterialButton btnChangePaymentsVariants = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnChangePaymentsVariants == null) {
                break missingId;
            }

            id = R.ViewId.ivPaymentsVariantLogo;
            ImageView ivPaymentsVariantLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPaymentsVariantLogo == null) {
                break missingId;
            }

            id = R.ViewId.paymentsTopLayout;
            FrameLayout paymentsTopLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (paymentsTopLayout == null) {
                break missingId;
            }

            id = R.ViewId.tvPaymentsVariantDesc;
            TextView tvPaymentsVariantDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentsVariantDesc == null) {
                break missingId;
            }

            id = R.ViewId.tvPaymentsVariantTitle;
            TextView tvPaymentsVariantTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentsVariantTitle == null) {
                break missingId;
            }

            id = R.ViewId.tvPaymentsVariants;
            TextView tvPaymentsVariants = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentsVariants == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The root cast requires the layout's top
            // element to be a ConstraintLayout.
            return new ItemOrderPaymentTypeBinding((ConstraintLayout) rootView, alertMessageDesc, alertMessageLayout,
                    btnChangePaymentsVariants, ivPaymentsVariantLogo, paymentsTopLayout, tvPaymentsVariantDesc,
                    tvPaymentsVariantTitle, tvPaymentsVariants);
        }
        // Example: if tvPaymentsVariantDesc is absent, id still holds
        // R.ViewId.tvPaymentsVariantDesc, so the message ends with that id's full resource name.
        // The later lookups for tvPaymentsVariantTitle and tvPaymentsVariants are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
