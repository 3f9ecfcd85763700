/*
 * Gives typed access to the views of the dialog_subscription_activate layout, whose root must be a
 * FrameLayout. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated root to bind. Both routes end in bind, which looks up twelve required children
 * by ID and hands them to the constructor. The instance holds only final references set once, so
 * it reflects the view tree as it was at bind time and does not track later changes. A layout that
 * lacks any listed ID makes bind throw rather than return a binding with null fields.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

/**
 * Every field is non-null once bind returns, because bind calls the constructor only after all
 * twelve lookups succeed.
 */
public final class DialogSubscriptionActivateBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView belverexPaymentLabel;

    @NonNull
    public final Barrier auxSubscriptionHeaderBarrier;

    @NonNull
    public final RelativeLayout subscptionBasePriceLayout;

    @NonNull
    public final LinearLayout subscptionPricePayment;

    @NonNull
    public final MaterialButton subscriptionPaymentCard;

    @NonNull
    public final MaterialButton subscriptionPaymentGooglePlay;

    @NonNull
    public final ImageView subscriptionPaymentLabel;

    @NonNull
    public final MaterialButton subscriptionPaymentLitresAccount;

    /**
     * Typed as a plain View rather than a checkbox class, so code that needs checkbox behaviour
     * must cast it itself.
     */
    @NonNull
    public final View subscriptionPolicyCheckBox;

    @NonNull
    public final TextView subscriptionPolicyText;

    @NonNull
    public final TextView tvSubscptionBasePrice;

    @NonNull
    public final TextView tvSubscptionPrice;

    /**
     * Stores the given views without checking them, so a caller that builds an instance directly,
     * not through bind, must supply views from the same layout itself.
     */
    public DialogSubscriptionActivateBinding(@NonNull FrameLayout rootView,
                                              @NonNull ImageView belverexPaymentLabel, @NonNull Barrier auxSubscriptionHeaderBarrier,
                                              @NonNull RelativeLayout subscptionBasePriceLayout,
                                              @NonNull LinearLayout subscptionPricePayment,
                                              @NonNull MaterialButton subscriptionPaymentCard,
                                              @NonNull MaterialButton subscriptionPaymentGooglePlay,
                                              @NonNull ImageView subscriptionPaymentLabel,
                                              @NonNull MaterialButton subscriptionPaymentLitresAccount,
                                              @NonNull View subscriptionPolicyCheckBox,
                                              @NonNull TextView subscriptionPolicyText,
                                              @NonNull TextView tvSubscptionBasePrice,
                                              @NonNull TextView tvSubscptionPrice) {
        this.rootView = rootView;
        this.belverexPaymentLabel = belverexPaymentLabel;
        this.auxSubscriptionHeaderBarrier = auxSubscriptionHeaderBarrier;
        this.subscptionBasePriceLayout = subscptionBasePriceLayout;
        this.subscptionPricePayment = subscptionPricePayment;
        this.subscriptionPaymentCard = subscriptionPaymentCard;
        this.subscriptionPaymentGooglePlay = subscriptionPaymentGooglePlay;
        this.subscriptionPaymentLabel = subscriptionPaymentLabel;
        this.subscriptionPaymentLitresAccount = subscriptionPaymentLitresAccount;
        this.subscriptionPolicyCheckBox = subscriptionPolicyCheckBox;
        this.subscriptionPolicyText = subscriptionPolicyText;
        this.tvSubscptionBasePrice = tvSubscptionBasePrice;
        this.tvSubscptionPrice = tvSubscptionPrice;
    }

    /**
     * Returns the FrameLayout that was passed to the constructor, which is the view a dialog or
     * container should display.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root's XML layout parameters are
     * not resolved against any container, and the result is attached nowhere.
     */
    @NonNull
    public static DialogSubscriptionActivateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSubscriptionActivateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachment is wanted, so the returned view is
        // the layout root and not the parent; parent only supplies layout parameters here.
        View root = inflater.inflate(R.layout.dialog_subscription_activate, parent, false);
        // Attaching by hand keeps root pointing at the new layout; a true flag with a null parent
        // fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView's descendants for each required child in a fixed order; the first ID not
     * found stops the search, so only that one is reported even if others are also absent.
     */
    @NonNull
    public static DialogSubscriptionActivateBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup just failed, which the error message then names.
        int id;
        // Each break missingId skips the return and lands on the throw below; the block cannot
        // finish normally because its last statement returns.
        missingId: {
            id = R.id.belverexPaymentLabel;
            // findChildViewById returns null when no descendant has the ID; its generic result is
            // cast to the variable's type, so a view of another class with this ID throws
            // ClassCastException here instead of breaking.
            ImageView belverexPaymentLabel = ViewBindings.findChildViewById(rootView, id);
            if (belverexPaymentLabel == null) {
                break missingId;
            }

            id = R.id.aux_subscription_header_barrier;
            Barrier auxSubscriptionHeaderBarrier = ViewBindings.findChildViewById(rootView, id);
            if (auxSubscriptionHeaderBarrier == null) {
                break missingId;
            }

            id = R.id.subscptionBasePriceLayout;
            RelativeLayout subscptionBasePriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (subscptionBasePriceLayout == null) {
                break missingId;
            }

            id = R.id.subscptionPricePayment;
            LinearLayout subscptionPricePayment = ViewBindings.findChildViewById(rootView, id);
            if (subscptionPricePayment == null) {
                break missingId;
            }

            id = R.id.subscriptionPaymentCard;
            MaterialButton subscriptionPaymentCard = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionPaymentCard == null) {
                break missingId;
            }

            id = R.id.subscriptionPaymentGooglePlay;
            MaterialButton subscriptionPaymentGooglePlay = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionPaymentGooglePlay == null) {
                break missingId;
            }

            id = R.id.subscriptionPaymentLabel;
            ImageView subscriptionPaymentLabel = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionPaymentLabel == null) {
                break missingId;
            }

            id = R.id.subscriptionPaymentLitresAccount;
            MaterialButton subscriptionPaymentLitresAccount = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionPaymentLitresAccount == null) {
                break missingId;
            }

            id = R.id.subscriptionPolicyCheckBox;
            View subscriptionPolicyCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionPolicyCheckBox == null) {
                break missingId;
            }

            id = R.id.subscriptionPolicyText;
            TextView subscriptionPolicyText = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionPolicyText == null) {
                break missingId;
            }

            id = R.id.tvSubscptionBasePrice;
            TextView tvSubscptionBasePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscptionBasePrice == null) {
                break missingId;
            }

            id = R.id.tvSubscptionPrice;
            TextView tvSubscptionPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscptionPrice == null) {
                break missingId;
            }

            // The cast to FrameLayout runs only after every child is found, so a root of another
            // type shows up as a ClassCastException, not as the missing-view error.
            return new DialogSubscriptionActivateBinding((FrameLayout) rootView,
                    belverexPaymentLabel, auxSubscriptionHeaderBarrier,
                    subscptionBasePriceLayout, subscptionPricePayment, subscriptionPaymentCard,
                    subscriptionPaymentGooglePlay, subscriptionPaymentLabel,
                    subscriptionPaymentLitresAccount, subscriptionPolicyCheckBox,
                    subscriptionPolicyText, tvSubscptionBasePrice, tvSubscptionPrice);
        }
        // getResourceName turns the numeric ID into its full name, of the form package:id/entry,
        // so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as an unchecked NullPointerException that propagates to
        // whoever called bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
