/*
 * Gives typed, final references to the views of the fragment_select_payment layout so callers
 * avoid repeated id lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind searches the tree by id, requires only btnTopUp, rvOrderList and tbOrder, and lets every
 * other lookup come back null. When the summaryLayout view is found,
 * ItemOrderSummaryCheckoutBinding.bind wraps it, so that view's own required children are checked
 * as part of this bind. The constructor only stores what bind found, so an instance shows the view
 * tree as it stood when bind ran.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.checkout.R;

public final class FragmentSelectPaymentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Null whenever the layout has no child with this id; bind never rejects its absence, so every
     * use needs a null check.
     */
    @Nullable
    public final MaterialButton btnActionBottom;

    @NonNull
    public final MaterialButton btnTopUp;

    /**
     * The same object as rootView, because bind casts the root itself instead of searching for a
     * child with this id.
     */
    @NonNull
    public final CoordinatorLayout fragmentSelectPaymentRoot;

    @Nullable
    public final LinearLayout infoLayout;

    @Nullable
    public final FrameLayout llBottomActionButtonContainer;

    @Nullable
    public final FrameLayout productContainer;

    @NonNull
    public final RecyclerView rvOrderList;

    /**
     * A nested binding rather than a view: the included summary section gets its own typed fields.
     * It is null when no view with the summaryLayout id exists.
     */
    @Nullable
    public final ItemOrderSummaryCheckoutBinding summaryLayout;

    @NonNull
    public final Toolbar tbOrder;

    @Nullable
    public final FrameLayout topUpButtonContainer;

    @Nullable
    public final TextView tvAdditionalInfoPriceBottomContainer;

    @Nullable
    public final TextView tvFinalBookPrice;

    /**
     * Stores the references exactly as given and checks nothing; the non-null guarantees come only
     * from bind.
     */
    public FragmentSelectPaymentBinding(@NonNull CoordinatorLayout rootView,
                                        @Nullable MaterialButton btnActionBottom,
                                        @NonNull MaterialButton btnTopUp,
                                        @NonNull CoordinatorLayout fragmentSelectPaymentRoot,
                                        @Nullable LinearLayout infoLayout,
                                        @Nullable FrameLayout llBottomActionButtonContainer,
                                        @Nullable FrameLayout productContainer, @NonNull RecyclerView rvOrderList,
                                        @Nullable ItemOrderSummaryCheckoutBinding summaryLayout, @NonNull Toolbar tbOrder,
                                        @Nullable FrameLayout topUpButtonContainer,
                                        @Nullable TextView tvAdditionalInfoPriceBottomContainer,
                                        @Nullable TextView tvFinalBookPrice) {
        this.rootView = rootView;
        this.btnActionBottom = btnActionBottom;
        this.btnTopUp = btnTopUp;
        this.fragmentSelectPaymentRoot = fragmentSelectPaymentRoot;
        this.infoLayout = infoLayout;
        this.llBottomActionButtonContainer = llBottomActionButtonContainer;
        this.productContainer = productContainer;
        this.rvOrderList = rvOrderList;
        this.summaryLayout = summaryLayout;
        this.tbOrder = tbOrder;
        this.topUpButtonContainer = topUpButtonContainer;
        this.tvAdditionalInfoPriceBottomContainer = tvAdditionalInfoPriceBottomContainer;
        this.tvFinalBookPrice = tvFinalBookPrice;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's XML layout parameters have no container to be resolved
        // against, and the caller adds the returned view to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectPaymentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the root by hand. If the inflater attached it,
        // inflate would return the parent instead of the new root, and bind would search the wrong
        // view.
        android.view.View root = inflater.inflate(R.layout.fragment_select_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectPaymentBinding bind(@NonNull android.view.View rootView) {
        // Optional views may be null; a missing required view reports the last looked-up id.
        int id;
        missingId: {
            // Looked up but never checked, so a missing button just leaves the field null and the
            // search goes on.
            id = R.ViewId.btnActionBottom;
            MaterialButton btnActionBottom = ViewBindings.findChildViewById(rootView, id);

            id = R.ViewId.btnTopUp;
            MaterialButton btnTopUp = ViewBindings.findChildViewById(rootView, id);
            // On a break, id still holds the id just looked up, so the error below names this
            // exact view. The checks run in lookup order, so a missing btnTopUp is reported ahead
            // of a missing rvOrderList or tbOrder.
            if (btnTopUp == null) {
                break missingId;
            }

            // Unchecked cast: a layout whose root is not a CoordinatorLayout fails here with
            // ClassCastException rather than with the missing-view error.
            CoordinatorLayout fragmentSelectPaymentRoot = (CoordinatorLayout) rootView;

            id = R.ViewId.infoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);

            id = R.ViewId.llBottomActionButtonContainer;
            FrameLayout llBottomActionButtonContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.ViewId.productContainer;
            FrameLayout productContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.ViewId.rvOrderList;
            RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id);
            if (rvOrderList == null) {
                break missingId;
            }

            id = R.ViewId.summaryLayout;
            // Only the included section's root is found here; its children are bound in the next
            // step.
            android.view.View summaryLayout = ViewBindings.findChildViewById(rootView, id);
            ItemOrderSummaryCheckoutBinding itemOrderSummaryCheckoutBinding = null;
            if (summaryLayout != null) {
                // The nested bind runs its own required-view checks. A child missing inside the
                // summary therefore throws from there, even though summaryLayout itself is
                // optional.
                itemOrderSummaryCheckoutBinding = ItemOrderSummaryCheckoutBinding.bind(summaryLayout);
            }

            id = R.ViewId.tbOrder;
            Toolbar tbOrder = ViewBindings.findChildViewById(rootView, id);
            if (tbOrder == null) {
                break missingId;
            }

            id = R.ViewId.topUpButtonContainer;
            FrameLayout topUpButtonContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.ViewId.tvAdditionalInfoPriceBottomContainer;
            TextView tvAdditionalInfoPriceBottomContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.ViewId.tvFinalBookPrice;
            TextView tvFinalBookPrice = ViewBindings.findChildViewById(rootView, id);

            return new FragmentSelectPaymentBinding((CoordinatorLayout) rootView, btnActionBottom, btnTopUp,
                    fragmentSelectPaymentRoot, infoLayout, llBottomActionButtonContainer, productContainer,
                    rvOrderList, itemOrderSummaryCheckoutBinding, tbOrder, topUpButtonContainer,
                    tvAdditionalInfoPriceBottomContainer, tvFinalBookPrice);
        }
        // Reached only through a break. getResourceName turns the numeric id into a full name of
        // the form package:id/entry, for example one ending in id/tbOrder when only the toolbar is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
