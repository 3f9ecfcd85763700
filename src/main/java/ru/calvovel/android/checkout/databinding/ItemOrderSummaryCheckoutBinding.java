/*
 * Binds the item_order_summary_checkout layout, a LinearLayout root with 23 required descendants,
 * to final typed fields. The descendants cover book count, account, sale and price rows, the
 * action button, agreement text and a group of loyalty-bonus views including a switch and a
 * shimmer container. inflate builds the tree and passes its root to bind. bind resolves the ids
 * one by one in a fixed order and builds the binding only when all are present. The first absent
 * id aborts with a NullPointerException naming that resource, and no later id is looked up.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.checkout.R;
import ru.calvovel.android.commons.views.shimmer.ShimmerFrameLayout;

/**
 * Holds 24 references, the root plus 23 children, all assigned once in the constructor. A binding
 * therefore stays tied to the single view tree it was built from.
 */
public final class ItemOrderSummaryCheckoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout bookCountLayout;

    @NonNull
    public final MaterialButton btnAction;

    @NonNull
    public final FrameLayout litresAccountLayout;

    @NonNull
    public final FrameLayout loyaltyProgramAmountBonusesForCurrentSetLayout;

    @NonNull
    public final TextView loyaltyProgramAmountBonusesForCurrentSetTextView;

    @NonNull
    public final LinearLayout loyaltyProgramBonusApplyLayout;

    @NonNull
    public final TextView loyaltyProgramBonusAwardTextView;

    @NonNull
    public final TextView loyaltyProgramRetryTextView;

    /**
     * This type comes from the project's commons views package, not the framework, so the layout
     * must declare that class, or a subclass, under this id for bind's cast to succeed.
     */
    @NonNull
    public final ShimmerFrameLayout loyaltyProgramShimmerLayout;

    @NonNull
    public final LinearLayout loyaltyProgramSomethingWrongLayout;

    /**
     * Typed as the appcompat SwitchCompat, so the layout element for this id has to be that class
     * or a subclass.
     */
    @NonNull
    public final SwitchCompat loyaltyProgramSpendBonusesSwitch;

    @NonNull
    public final TextView loyaltyProgramSpendBonusesTextView;

    @NonNull
    public final FrameLayout saleLayout;

    /**
     * Declared as a plain View, so any widget under this id is accepted; bind stores the lookup
     * result without a cast.
     */
    @NonNull
    public final View separatorView;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvBookCount;

    @NonNull
    public final TextView tvFinalPrice;

    @NonNull
    public final TextView tvGooglePlayInfo;

    @NonNull
    public final TextView tvLitresAccount;

    @NonNull
    public final TextView tvLitresSubscriptionFirstMonthFree;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSale;

    /**
     * Its field name differs from its layout id, which is tv_sale_title_order_summary; renaming
     * either side has to keep the lookup in bind in step.
     */
    @NonNull
    public final TextView tvSaleTitleOrderSummary;

    /**
     * Only stores the arguments and checks nothing. bind is the route that ensures each argument
     * is a non-null view found under the same rootView.
     */
    public ItemOrderSummaryCheckoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bookCountLayout, @NonNull MaterialButton btnAction, @NonNull FrameLayout litresAccountLayout, @NonNull FrameLayout loyaltyProgramAmountBonusesForCurrentSetLayout, @NonNull TextView loyaltyProgramAmountBonusesForCurrentSetTextView, @NonNull LinearLayout loyaltyProgramBonusApplyLayout, @NonNull TextView loyaltyProgramBonusAwardTextView, @NonNull TextView loyaltyProgramRetryTextView, @NonNull ShimmerFrameLayout loyaltyProgramShimmerLayout, @NonNull LinearLayout loyaltyProgramSomethingWrongLayout, @NonNull SwitchCompat loyaltyProgramSpendBonusesSwitch, @NonNull TextView loyaltyProgramSpendBonusesTextView, @NonNull FrameLayout saleLayout, @NonNull View separatorView, @NonNull TextView tvAgreement, @NonNull TextView tvBookCount, @NonNull TextView tvFinalPrice, @NonNull TextView tvGooglePlayInfo, @NonNull TextView tvLitresAccount, @NonNull TextView tvLitresSubscriptionFirstMonthFree, @NonNull TextView tvPrice, @NonNull TextView tvSale, @NonNull TextView tvSaleTitleOrderSummary) {
        this.rootView = rootView;
        this.bookCountLayout = bookCountLayout;
        this.btnAction = btnAction;
        this.litresAccountLayout = litresAccountLayout;
        this.loyaltyProgramAmountBonusesForCurrentSetLayout = loyaltyProgramAmountBonusesForCurrentSetLayout;
        this.loyaltyProgramAmountBonusesForCurrentSetTextView = loyaltyProgramAmountBonusesForCurrentSetTextView;
        this.loyaltyProgramBonusApplyLayout = loyaltyProgramBonusApplyLayout;
        this.loyaltyProgramBonusAwardTextView = loyaltyProgramBonusAwardTextView;
        this.loyaltyProgramRetryTextView = loyaltyProgramRetryTextView;
        this.loyaltyProgramShimmerLayout = loyaltyProgramShimmerLayout;
        this.loyaltyProgramSomethingWrongLayout = loyaltyProgramSomethingWrongLayout;
        this.loyaltyProgramSpendBonusesSwitch = loyaltyProgramSpendBonusesSwitch;
        this.loyaltyProgramSpendBonusesTextView = loyaltyProgramSpendBonusesTextView;
        this.saleLayout = saleLayout;
        this.separatorView = separatorView;
        this.tvAgreement = tvAgreement;
        this.tvBookCount = tvBookCount;
        this.tvFinalPrice = tvFinalPrice;
        this.tvGooglePlayInfo = tvGooglePlayInfo;
        this.tvLitresAccount = tvLitresAccount;
        this.tvLitresSubscriptionFirstMonthFree = tvLitresSubscriptionFirstMonthFree;
        this.tvPrice = tvPrice;
        this.tvSale = tvSale;
        this.tvSaleTitleOrderSummary = tvSaleTitleOrderSummary;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderSummaryCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes cannot be turned into layout params
        // until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderSummaryCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the call returns the LinearLayout root itself; with true it
        // would return parent, and bind's root cast would fail.
        View root = inflater.inflate(R.layout.item_order_summary_checkout, parent, false);
        // A true flag requires a non-null parent; the view is attached only after inflation has
        // finished.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderSummaryCheckoutBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup, so that after an early break the throw below can
        // report exactly which view was missing.
        int id;
        // A break on the first null result skips the rest of the lookups. Leaving the block this
        // way is the only path to the exception.
        missingId: {
            id = R.ViewId.bookCountLayout;
            // findChildViewById searches the descendants of rootView only. A view of the wrong
            // class under this id throws ClassCastException here instead of the missing-view
            // error.
            FrameLayout bookCountLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bookCountLayout == null) {
                break missingId;
            }

            id = R.ViewId.btnAction;
            MaterialButton btnAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.ViewId.litresAccountLayout;
            FrameLayout litresAccountLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (litresAccountLayout == null) {
                break missingId;
            }

            id = R.ViewId.loyaltyProgramAmountBonusesForCurrentSetLayout;
            FrameLayout loyaltyProgramAmountBonusesForCurrentSetLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (loyaltyProgramAmountBonusesForCurrentSetLayout == null) {
                break missingId;
            }

            id = R.ViewId.loyaltyProgramAmountBonusesForCurrentSetTextView;
            TextView loyaltyProgramAmountBonusesForCurrentSetTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loyaltyProgramAmountBonusesForCurrentSetTextView == null) {
                break missingId;
            }

            id = R.ViewId.loyaltyProgramBonusApplyLayout;
            LinearLayout loyaltyProgramBonusApplyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (loyaltyProgramBonusApplyLayout == null) {
                break missingId;
            }

            id = R.ViewId.loyaltyProgramBonusAwardTextView;
            TextView loyaltyProgramBonusAwardTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loyaltyProgramBonusAwardTextView == null) {
                break missingId;
            }

            id = R.ViewId.loyaltyProgramRetryTextView;
            TextView loyaltyProgramRetryTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loyaltyProgramRetryTextView == null) {
                break missingId;
            }

            id = R.ViewId.loyaltyProgramShimmerLayout;
            ShimmerFrameLayout loyaltyProgramShimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (loyaltyProgramShimmerLayout == null) {
                break missingId;
            }

            id = R.ViewId.loyaltyProgramSomethingWrongLayout;
            LinearLayout loyaltyProgramSomethingWrongLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (loyaltyProgramSomethingWrongLayout == null) {
                break missingId;
            }

            id = R.ViewId.loyaltyProgramSpendBonusesSwitch;
            SwitchCompat loyaltyProgramSpendBonusesSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (loyaltyProgramSpendBonusesSwitch == null) {
                break missingId;
            }

            id = R.ViewId.loyaltyProgramSpendBonusesTextView;
            TextView loyaltyProgramSpendBonusesTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loyaltyProgramSpendBonusesTextView == null) {
                break missingId;
            }

            id = R.ViewId.saleLayout;
            FrameLayout saleLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (saleLayout == null) {
                break missingId;
            }

            id = R.ViewId.separatorView;
            // No cast is needed because the field type is View, so the only failure possible at
            // this step is an absent id.
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.ViewId.tvAgreement;
            TextView tvAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.ViewId.tvBookCount;
            TextView tvBookCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBookCount == null) {
                break missingId;
            }

            id = R.ViewId.tvFinalPrice;
            TextView tvFinalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFinalPrice == null) {
                break missingId;
            }

            id = R.ViewId.tvGooglePlayInfo;
            TextView tvGooglePlayInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGooglePlayInfo == null) {
                break missingId;
            }

            id = R.ViewId.tvLitresAccount;
            TextView tvLitresAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLitresAccount == null) {
                break missingId;
            }

            id = R.ViewId.tvLitresSubscriptionFirstMonthFree;
            TextView tvLitresSubscriptionFirstMonthFree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLitresSubscriptionFirstMonthFree == null) {
                break missingId;
            }

            id = R.ViewId.tvPrice;
            TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.ViewId.tvSale;
            TextView tvSale = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSale == null) {
                break missingId;
            }

            // The id used here is the snake-case tv_sale_title_order_summary, which is what the
            // error message shows if this lookup is the one that fails.
            id = R.ViewId.tv_sale_title_order_summary;
            TextView tvSaleTitleOrderSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSaleTitleOrderSummary == null) {
                break missingId;
            }

            // Reached only after all 23 lookups succeed. rootView must be a LinearLayout, or this
            // cast throws.
            return new ItemOrderSummaryCheckoutBinding((LinearLayout) rootView, bookCountLayout, btnAction,
                    litresAccountLayout, loyaltyProgramAmountBonusesForCurrentSetLayout,
                    loyaltyProgramAmountBonusesForCurrentSetTextView, loyaltyProgramBonusApplyLayout,
                    loyaltyProgramBonusAwardTextView, loyaltyProgramRetryTextView, loyaltyProgramShimmerLayout,
                    loyaltyProgramSomethingWrongLayout, loyaltyProgramSpendBonusesSwitch,
                    loyaltyProgramSpendBonusesTextView, saleLayout, separatorView, tvAgreement, tvBookCount,
                    tvFinalPrice, tvGooglePlayInfo, tvLitresAccount, tvLitresSubscriptionFirstMonthFree, tvPrice,
                    tvSale, tvSaleTitleOrderSummary);
        }
        // Example: with saleLayout absent, id holds R.ViewId.saleLayout when the block is left, so
        // the message names that resource. separatorView, tvAgreement and every later view are
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
