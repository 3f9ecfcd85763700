/*
 * Holds direct references to the views of the subscription paywall layout, so callers reach each
 * child without repeated id lookups. The inflate overloads build the view tree and pass its root
 * to bind, which finds each child by id. If a required child is missing, bind throws an exception
 * that names the first missing id. Otherwise bind builds the binding through the constructor. The
 * info container is the one child that is not checked, so its field may be null. The root view is
 * stored in two fields.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.commons.views.CircleButton;
import ru.calvovel.android.subscription.R;

public final class FragmentSubscriptionPaywallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CircleButton circleButtonSubscriptionPaywallClose;

    /**
     * Nullable because bind never checks this lookup, so a layout without this id yields null here
     * instead of an exception.
     */
    @Nullable
    public final ConstraintLayout constraintLayoutSubscriptionPaywallInfoContainer;

    /**
     * Always the same object as rootLayout, since bind passes rootView for both constructor
     * arguments.
     */
    @NonNull
    public final ConstraintLayout fragmentSubscriptionPaywallRoot;

    @NonNull
    public final ImageView imageViewSubscriptionPaywallHeader;

    @NonNull
    public final ImageView imageViewSubscriptionPaywallLogo;

    @NonNull
    public final RecyclerView recyclerViewSubscriptionPaywallItemList;

    @NonNull
    public final TextView textViewSubscriptionPaywallAction;

    @NonNull
    public final TextView textViewSubscriptionPaywallActionDescription;

    @NonNull
    public final TextView textViewSubscriptionPaywallTerms;

    @NonNull
    public final TextView textViewSubscriptionPaywallTitle;

    /**
     * Only stores its arguments and checks none of them, so the non-null guarantees come from
     * bind.
     */
    public FragmentSubscriptionPaywallBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull CircleButton circleButtonSubscriptionPaywallClose,
            @Nullable ConstraintLayout constraintLayoutSubscriptionPaywallInfoContainer,
            @NonNull ConstraintLayout fragmentSubscriptionPaywallRoot,
            @NonNull ImageView imageViewSubscriptionPaywallHeader,
            @NonNull ImageView imageViewSubscriptionPaywallLogo,
            @NonNull RecyclerView recyclerViewSubscriptionPaywallItemList,
            @NonNull TextView textViewSubscriptionPaywallAction,
            @NonNull TextView textViewSubscriptionPaywallActionDescription,
            @NonNull TextView textViewSubscriptionPaywallTerms,
            @NonNull TextView textViewSubscriptionPaywallTitle) {
        this.rootLayout = rootLayout;
        this.circleButtonSubscriptionPaywallClose = circleButtonSubscriptionPaywallClose;
        this.constraintLayoutSubscriptionPaywallInfoContainer = constraintLayoutSubscriptionPaywallInfoContainer;
        this.fragmentSubscriptionPaywallRoot = fragmentSubscriptionPaywallRoot;
        this.imageViewSubscriptionPaywallHeader = imageViewSubscriptionPaywallHeader;
        this.imageViewSubscriptionPaywallLogo = imageViewSubscriptionPaywallLogo;
        this.recyclerViewSubscriptionPaywallItemList = recyclerViewSubscriptionPaywallItemList;
        this.textViewSubscriptionPaywallAction = textViewSubscriptionPaywallAction;
        this.textViewSubscriptionPaywallActionDescription = textViewSubscriptionPaywallActionDescription;
        this.textViewSubscriptionPaywallTerms = textViewSubscriptionPaywallTerms;
        this.textViewSubscriptionPaywallTitle = textViewSubscriptionPaywallTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the inflated layout root, which is also fragmentSubscriptionPaywallRoot.
        return rootLayout;
    }

    @NonNull
    public static FragmentSubscriptionPaywallBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against any container and
        // the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubscriptionPaywallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested, because
        // LayoutInflater would otherwise return the parent rather than the layout root that bind
        // needs.
        View root = inflater.inflate(R.layout.fragment_subscription_paywall, parent, false);
        // Precondition: attachToParent true needs a non-null parent, because parent is
        // dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubscriptionPaywallBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error can name the missing view
        int id;
        // Each failed required lookup breaks out of this labeled block with id still holding the
        // failed id. On success the block returns, so the code after it runs only on failure.
        missingId: {
            id = R.id.circleButtonSubscriptionPaywallClose;
            CircleButton circleButtonSubscriptionPaywallClose = ViewBindings.findChildViewById(rootView, id);
            if (circleButtonSubscriptionPaywallClose == null) {
                break missingId;
            }

            // No null check follows, so a missing info container is accepted and stored as null.
            id = R.id.constraintLayoutSubscriptionPaywallInfoContainer;
            ConstraintLayout constraintLayoutSubscriptionPaywallInfoContainer = ViewBindings.findChildViewById(rootView, id);

            // The root is cast directly. A root that is not a ConstraintLayout fails with
            // ClassCastException rather than the missing-view message.
            ConstraintLayout fragmentSubscriptionPaywallRoot = (ConstraintLayout) rootView;

            id = R.id.imageViewSubscriptionPaywallHeader;
            ImageView imageViewSubscriptionPaywallHeader = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSubscriptionPaywallHeader == null) {
                break missingId;
            }

            id = R.id.imageViewSubscriptionPaywallLogo;
            ImageView imageViewSubscriptionPaywallLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSubscriptionPaywallLogo == null) {
                break missingId;
            }

            id = R.id.recyclerViewSubscriptionPaywallItemList;
            RecyclerView recyclerViewSubscriptionPaywallItemList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewSubscriptionPaywallItemList == null) {
                break missingId;
            }

            id = R.id.textViewSubscriptionPaywallAction;
            TextView textViewSubscriptionPaywallAction = ViewBindings.findChildViewById(rootView, id);
            if (textViewSubscriptionPaywallAction == null) {
                break missingId;
            }

            id = R.id.textViewSubscriptionPaywallActionDescription;
            TextView textViewSubscriptionPaywallActionDescription = ViewBindings.findChildViewById(rootView, id);
            if (textViewSubscriptionPaywallActionDescription == null) {
                break missingId;
            }

            id = R.id.textViewSubscriptionPaywallTerms;
            TextView textViewSubscriptionPaywallTerms = ViewBindings.findChildViewById(rootView, id);
            if (textViewSubscriptionPaywallTerms == null) {
                break missingId;
            }

            id = R.id.textViewSubscriptionPaywallTitle;
            TextView textViewSubscriptionPaywallTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewSubscriptionPaywallTitle == null) {
                break missingId;
            }

            // The same rootView fills both the rootLayout and fragmentSubscriptionPaywallRoot
            // arguments.
            return new FragmentSubscriptionPaywallBinding((ConstraintLayout) rootView,
                    circleButtonSubscriptionPaywallClose, constraintLayoutSubscriptionPaywallInfoContainer,
                    fragmentSubscriptionPaywallRoot, imageViewSubscriptionPaywallHeader,
                    imageViewSubscriptionPaywallLogo, recyclerViewSubscriptionPaywallItemList,
                    textViewSubscriptionPaywallAction, textViewSubscriptionPaywallActionDescription,
                    textViewSubscriptionPaywallTerms, textViewSubscriptionPaywallTitle);
        }
        // getResourceName turns the numeric id into its readable package:type/entry form, which
        // makes the message point to the exact view missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
