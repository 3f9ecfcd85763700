/*
 * Binds the dialog_subscription_add_card layout, a FrameLayout holding text fields, two spinners,
 * an error text view, two images and a purchase button. inflate creates the tree and delegates to
 * bind; bind resolves all ten child IDs in declaration order and builds the binding only if each
 * one exists. The fields are final references to live views, so reading card input means reading
 * the current text or selection of these views, not values copied at bind time. A missing child or
 * a root that is not a FrameLayout makes bind throw.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

/**
 * All ten child fields and rootView are non-null in any instance produced by bind.
 */
public final class DialogSubscriptionAddCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final EditText cardCVV;

    @NonNull
    public final EditText cardCardHolder;

    @NonNull
    public final TextView cardError;

    @NonNull
    public final Spinner cardMonthSpinner;

    @NonNull
    public final EditText cardNumber;

    @NonNull
    public final Spinner cardYearSpinner;

    @NonNull
    public final ImageView llBelverexLabel;

    @NonNull
    public final ImageView llSubscriptionLabel;

    @NonNull
    public final MaterialButton subscriptionPurchase;

    @NonNull
    public final EditText userEmail;

    /**
     * Assigns the views exactly as given with no validation; bind is the only shown caller, and it
     * passes views found under the same root.
     */
    public DialogSubscriptionAddCardBinding(@NonNull FrameLayout rootView, @NonNull EditText cardCVV,
                                             @NonNull EditText cardCardHolder, @NonNull TextView cardError,
                                             @NonNull Spinner cardMonthSpinner, @NonNull EditText cardNumber,
                                             @NonNull Spinner cardYearSpinner, @NonNull ImageView llBelverexLabel,
                                             @NonNull ImageView llSubscriptionLabel,
                                             @NonNull MaterialButton subscriptionPurchase,
                                             @NonNull EditText userEmail) {
        this.rootView = rootView;
        this.cardCVV = cardCVV;
        this.cardCardHolder = cardCardHolder;
        this.cardError = cardError;
        this.cardMonthSpinner = cardMonthSpinner;
        this.cardNumber = cardNumber;
        this.cardYearSpinner = cardYearSpinner;
        this.llBelverexLabel = llBelverexLabel;
        this.llSubscriptionLabel = llSubscriptionLabel;
        this.subscriptionPurchase = subscriptionPurchase;
        this.userEmail = userEmail;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, leaving the caller to place the returned
     * root, for example as dialog content.
     */
    @NonNull
    public static DialogSubscriptionAddCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSubscriptionAddCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root itself; the optional
        // attach happens on the next line instead.
        View root = inflater.inflate(R.layout.dialog_subscription_add_card, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSubscriptionAddCardBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so when a break leaves the block it names the child that
        // was not found.
        int id;
        missingId: {
            id = R.id.cardCVV;
            // Lookups run in the same order as the fields; for example, if both cardCVV and
            // userEmail are absent, only cardCVV is reported because the search stops at the first
            // failure.
            EditText cardCVV = ViewBindings.findChildViewById(rootView, id);
            if (cardCVV == null) {
                break missingId;
            }

            id = R.id.cardCardHolder;
            EditText cardCardHolder = ViewBindings.findChildViewById(rootView, id);
            if (cardCardHolder == null) {
                break missingId;
            }

            id = R.id.cardError;
            TextView cardError = ViewBindings.findChildViewById(rootView, id);
            if (cardError == null) {
                break missingId;
            }

            id = R.id.cardMonthSpinner;
            Spinner cardMonthSpinner = ViewBindings.findChildViewById(rootView, id);
            if (cardMonthSpinner == null) {
                break missingId;
            }

            id = R.id.cardNumber;
            EditText cardNumber = ViewBindings.findChildViewById(rootView, id);
            if (cardNumber == null) {
                break missingId;
            }

            id = R.id.cardYearSpinner;
            Spinner cardYearSpinner = ViewBindings.findChildViewById(rootView, id);
            if (cardYearSpinner == null) {
                break missingId;
            }

            id = R.id.ll_belverex_label;
            ImageView llBelverexLabel = ViewBindings.findChildViewById(rootView, id);
            if (llBelverexLabel == null) {
                break missingId;
            }

            id = R.id.ll_subscription_label;
            ImageView llSubscriptionLabel = ViewBindings.findChildViewById(rootView, id);
            if (llSubscriptionLabel == null) {
                break missingId;
            }

            id = R.id.subscriptionPurchase;
            MaterialButton subscriptionPurchase = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionPurchase == null) {
                break missingId;
            }

            id = R.id.userEmail;
            EditText userEmail = ViewBindings.findChildViewById(rootView, id);
            if (userEmail == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned views; the FrameLayout cast can still
            // throw ClassCastException if the layout root has another type.
            return new DialogSubscriptionAddCardBinding((FrameLayout) rootView, cardCVV,
                    cardCardHolder, cardError, cardMonthSpinner, cardNumber, cardYearSpinner,
                    llBelverexLabel, llSubscriptionLabel, subscriptionPurchase, userEmail);
        }
        // Converts the failed ID to its resource name for the exception text, then raises
        // NullPointerException to signal the required view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
