package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

/**
 * A view binding class for the layout R.layout.view_purchase_dialog_header.
 */
public final class ViewPurchaseDialogHeaderBinding implements ViewBinding {
    /**
     * Typed as plain View, so bind needs no cast and accepts a root of any type. It always holds
     * the same object as purchaseDialogHeader.
     */
    @NonNull
    public final View root;

    /**
     * A view binding field for the R.id.aux_barrier_purchase_dialog
     * view in the layout.
     */
    @Nullable
    public final Barrier auxBarrierPurchaseDialog;

    /**
     * A view binding field for the R.id.cover_image
     * view in the layout.
     */
    @Nullable
    public final ImageView coverImage;

    /**
     * A view binding field for the R.id.cover_image2
     * view in the layout.
     */
    @Nullable
    public final ImageView coverImage2;

    /**
     * A view binding field for the R.id.cover_image3
     * view in the layout.
     */
    @Nullable
    public final ImageView coverImage3;

    /**
     * A view binding field for the R.id.discountImage
     * view in the layout.
     */
    @Nullable
    public final ImageView discountImage;

    /**
     * A view binding field for the R.id.from_user_balance
     * view in the layout.
     */
    @NonNull
    public final TextView fromUserBalance;

    /**
     * A view binding field for the R.id.from_user_bonus_balance
     * view in the layout.
     */
    @NonNull
    public final TextView fromUserBonusBalance;

    /**
     * A view binding field for the R.id.payment_label
     * view in the layout.
     */
    @NonNull
    public final TextView paymentLabel;

    /**
     * A view binding field for the R.id.price_label
     * view in the layout.
     */
    @Nullable
    public final TextView priceLabel;

    /**
     * A view binding field that references the root element of the inflated layout file.
     */
    @NonNull
    public final View purchaseDialogHeader;

    /**
     * A view binding field for the R.id.title_label
     * view in the layout.
     */
    @Nullable
    public final TextView titleLabel;

    /**
     * A view binding field for the R.id.user_balance
     * view in the layout.
     */
    @NonNull
    public final TextView userBalance;

    /**
     * A view binding field for the R.id.user_bonus_balance
     * view in the layout.
     */
    @NonNull
    public final TextView userBonusBalance;

    /**
     * Five views may be null: the barrier, the three cover images, discountImage, priceLabel and
     * titleLabel. Callers must null-check those fields before use. Several parameters share the
     * TextView type, so swapping two of them still compiles.
     */
    public ViewPurchaseDialogHeaderBinding(@NonNull final View root,
    @Nullable final Barrier auxBarrierPurchaseDialog, @Nullable final ImageView coverImage,
    @Nullable final ImageView coverImage2, @Nullable final ImageView coverImage3,
    @Nullable final ImageView discountImage, @NonNull final TextView fromUserBalance,
    @NonNull final TextView fromUserBonusBalance, @NonNull final TextView paymentLabel,
    @Nullable final TextView priceLabel, @NonNull final View purchaseDialogHeader,
    @Nullable final TextView titleLabel, @NonNull final TextView userBalance,
    @NonNull final TextView userBonusBalance) {
        this.root = root;
        this.auxBarrierPurchaseDialog = auxBarrierPurchaseDialog;
        this.coverImage = coverImage;
        this.coverImage2 = coverImage2;
        this.coverImage3 = coverImage3;
        this.discountImage = discountImage;
        this.fromUserBalance = fromUserBalance;
        this.fromUserBonusBalance = fromUserBonusBalance;
        this.paymentLabel = paymentLabel;
        this.priceLabel = priceLabel;
        this.purchaseDialogHeader = purchaseDialogHeader;
        this.titleLabel = titleLabel;
        this.userBalance = userBalance;
        this.userBonusBalance = userBonusBalance;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Inflates the layout without attaching it, optionally adds the inflated root to
     * {@code parent}, and binds its views.
     *
     * <p>Values from the attributes of {@code parent} are used to configure the root View of the
     * inflated layout.
     *
     * @param inflater the LayoutInflater used to inflate the layout
     * @param parent the parent to optionally attach the inflated hierarchy to
     * @param attachToParent whether to add the inflated hierarchy to the parent
     * @return a view binding class matching the inflated view hierarchy
     */
    @NonNull
    public static ViewPurchaseDialogHeaderBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating unattached returns the layout root rather than parent, which bind requires.
        // Parent only supplies layout params.
        final View root = inflater.inflate(R.layout.view_purchase_dialog_header, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates and binds the layout without a parent.
     *
     * @param inflater the LayoutInflater used to inflate the layout
     * @return a view binding class matching the inflated view hierarchy
     */
    @NonNull
    public static ViewPurchaseDialogHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the layout's views to a given View.
     *
     * @param rootView the root view of the layout
     * @return a view bindings object matching the given view
     */
    @NonNull
    public static ViewPurchaseDialogHeaderBinding bind(@NonNull final View rootView) {
        // No cast is applied, so no ClassCastException can come from the root's type.
        final View purchaseDialogHeader = rootView;

        // optional views, may be null in some layout variants
        final Barrier auxBarrierPurchaseDialog = rootView.findViewById(R.id.aux_barrier_purchase_dialog);

        // The cover images and discountImage are stored as null when absent. They never cause an
        // exception.
        final ImageView coverImage = rootView.findViewById(R.id.cover_image);

        final ImageView coverImage2 = rootView.findViewById(R.id.cover_image2);

        final ImageView coverImage3 = rootView.findViewById(R.id.cover_image3);

        final ImageView discountImage = rootView.findViewById(R.id.discountImage);

        // Required views are checked in field order. The first missing one among
        // from_user_balance, from_user_bonus_balance, payment_label, user_balance and
        // user_bonus_balance aborts binding, and later ones are not reported.
        final TextView fromUserBalance = rootView.findViewById(R.id.from_user_balance);
        if (fromUserBalance == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.from_user_balance);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final TextView fromUserBonusBalance = rootView.findViewById(R.id.from_user_bonus_balance);
        if (fromUserBonusBalance == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.from_user_bonus_balance);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final TextView paymentLabel = rootView.findViewById(R.id.payment_label);
        if (paymentLabel == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.payment_label);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // optional views, may be null in some layout variants
        final TextView priceLabel = rootView.findViewById(R.id.price_label);

        // titleLabel is also unchecked and may be null.
        final TextView titleLabel = rootView.findViewById(R.id.title_label);

        final TextView userBalance = rootView.findViewById(R.id.user_balance);
        if (userBalance == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.user_balance);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final TextView userBonusBalance = rootView.findViewById(R.id.user_bonus_balance);
        if (userBonusBalance == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.user_bonus_balance);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView is passed both as root and as purchaseDialogHeader, so the two fields always
        // match.
        return new ViewPurchaseDialogHeaderBinding(rootView,
                auxBarrierPurchaseDialog, coverImage, coverImage2, coverImage3, discountImage,
                fromUserBalance, fromUserBonusBalance, paymentLabel, priceLabel,
                purchaseDialogHeader, titleLabel, userBalance, userBonusBalance);
    }
}
