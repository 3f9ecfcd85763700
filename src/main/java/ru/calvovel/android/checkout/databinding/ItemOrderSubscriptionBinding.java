/*
 * Binds the item_order_subscription layout, a ConstraintLayout root with five required children: a
 * ComposeView, a logo image and three text views. inflate creates the tree and passes its root to
 * bind. bind fetches the children in declaration order and returns a binding only if every one is
 * present with the expected type; otherwise it throws, naming the first missing id.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.checkout.R;

public final class ItemOrderSubscriptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ComposeView is a classic view that hosts Compose UI, so callers set its content on this
     * reference after binding.
     */
    @NonNull
    public final ComposeView composeLitresSubscriptionPlanCheckout;

    @NonNull
    public final ImageView ivSubscriptionLogo;

    @NonNull
    public final TextView tvSubscription;

    @NonNull
    public final TextView tvSubscriptionDesc;

    @NonNull
    public final TextView tvSubscriptionPrice;

    public ItemOrderSubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeLitresSubscriptionPlanCheckout, @NonNull ImageView ivSubscriptionLogo, @NonNull TextView tvSubscription, @NonNull TextView tvSubscriptionDesc, @NonNull TextView tvSubscriptionPrice) {
        this.rootView = rootView;
        this.composeLitresSubscriptionPlanCheckout = composeLitresSubscriptionPlanCheckout;
        this.ivSubscriptionLogo = ivSubscriptionLogo;
        this.tvSubscription = tvSubscription;
        this.tvSubscriptionDesc = tvSubscriptionDesc;
        this.tvSubscriptionPrice = tvSubscriptionPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view as the layout's own root, which bind then casts to
        // ConstraintLayout; attaching, if requested, is done separately and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_order_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderSubscriptionBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when the block is left early it still holds the id that
        // was not found.
        int id;
        // Any null lookup breaks out of this block to the throw; a normal exit from the block is
        // impossible because it ends in a return.
        missingId: {
            id = R.ViewId.composeLitresSubscriptionPlanCheckout;
            // The lookup covers only descendants of rootView. A view under this id that is not a
            // ComposeView makes the cast throw ClassCastException rather than being reported as
            // missing.
            ComposeView composeLitresSubscriptionPlanCheckout = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeLitresSubscriptionPlanCheckout == null) {
                break missingId;
            }

            id = R.ViewId.ivSubscriptionLogo;
            ImageView ivSubscriptionLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSubscriptionLogo == null) {
                break missingId;
            }

            id = R.ViewId.tvSubscription;
            TextView tvSubscription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubscription == null) {
                break missingId;
            }

            id = R.ViewId.tvSubscriptionDesc;
            TextView tvSubscriptionDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionDesc == null) {
                break missingId;
            }

            id = R.ViewId.tvSubscriptionPrice;
            TextView tvSubscriptionPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionPrice == null) {
                break missingId;
            }

            // Only reached with all five children found. The root must itself be a
            // ConstraintLayout for this cast to succeed.
            return new ItemOrderSubscriptionBinding((ConstraintLayout) rootView,
                    composeLitresSubscriptionPlanCheckout, ivSubscriptionLogo, tvSubscription, tvSubscriptionDesc, tvSubscriptionPrice);
        }
        // Example: when ivSubscriptionLogo is missing, the loop stops with id set to
        // R.ViewId.ivSubscriptionLogo, and the exception text carries that id's full resource
        // name. tvSubscription and the later text views are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
