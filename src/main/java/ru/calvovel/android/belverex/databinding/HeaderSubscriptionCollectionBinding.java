/*
 * Holds typed references to the views of the header_subscription_collection layout, so callers can
 * reach them without repeated lookups. The two inflate methods build the layout from a
 * LayoutInflater and pass its root to bind. bind finds nine child views by ID in a fixed order and
 * hands them, with the root, to the constructor. Callers can also call bind directly on a view
 * already inflated from this layout. The fields are final and set once, so a binding reflects the
 * view tree it was built from and is not updated if that tree changes later.
 */
package ru.calvovel.android.belverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.belverex.R;

public final class HeaderSubscriptionCollectionBinding implements ViewBinding {
    /**
     * The top ConstraintLayout of the layout, which getRoot returns; every other field is a view
     * that bind found beneath it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final Space auxSpaceCollectionHeaderBelverex;

    @NonNull
    public final CardView cvSubscriptionCollectionLeftBook;

    @NonNull
    public final ImageView llHeaderCollectionLabelLeftBook;

    @NonNull
    public final ImageView llHeaderCollectionLabelTop;

    @NonNull
    public final TextView tvSubscriptionCollectionDescription;

    @NonNull
    public final TextView tvSubscriptionCollectionDiscount;

    @NonNull
    public final TextView tvSubscriptionCollectionLeftBook;

    @NonNull
    public final TextView tvSubscriptionCollectionNewBookDate;

    /**
     * Only stores the views it is given, by position, with no lookups or checks, so any caller
     * other than bind must pass views from one tree in this order.
     */
    public HeaderSubscriptionCollectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionButton, @NonNull Space auxSpaceCollectionHeaderBelverex,
            @NonNull CardView cvSubscriptionCollectionLeftBook,
            @NonNull ImageView llHeaderCollectionLabelLeftBook,
            @NonNull ImageView llHeaderCollectionLabelTop,
            @NonNull TextView tvSubscriptionCollectionDescription,
            @NonNull TextView tvSubscriptionCollectionDiscount,
            @NonNull TextView tvSubscriptionCollectionLeftBook,
            @NonNull TextView tvSubscriptionCollectionNewBookDate) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.auxSpaceCollectionHeaderBelverex = auxSpaceCollectionHeaderBelverex;
        this.cvSubscriptionCollectionLeftBook = cvSubscriptionCollectionLeftBook;
        this.llHeaderCollectionLabelLeftBook = llHeaderCollectionLabelLeftBook;
        this.llHeaderCollectionLabelTop = llHeaderCollectionLabelTop;
        this.tvSubscriptionCollectionDescription = tvSubscriptionCollectionDescription;
        this.tvSubscriptionCollectionDiscount = tvSubscriptionCollectionDiscount;
        this.tvSubscriptionCollectionLeftBook = tvSubscriptionCollectionLeftBook;
        this.tvSubscriptionCollectionNewBookDate = tvSubscriptionCollectionNewBookDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderSubscriptionCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderSubscriptionCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the inflater build layout params
        // from parent without adding the view; attaching is done by hand below.
        View root = inflater.inflate(R.layout.header_subscription_collection, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException; the one-argument inflate passes null and false, so its root stays
        // detached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderSubscriptionCollectionBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before its lookup, so a break out of this labeled block leaves
        // id naming the first view that was not found, and no later lookups run; findChildViewById
        // searches only below rootView, not rootView itself.
        missingId: {
            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.aux_space_collection_header_belverex;
            Space auxSpaceCollectionHeaderBelverex = ViewBindings.findChildViewById(rootView, id);
            if (auxSpaceCollectionHeaderBelverex == null) {
                break missingId;
            }

            id = R.id.cv_subscription_collection_left_book;
            CardView cvSubscriptionCollectionLeftBook = ViewBindings.findChildViewById(rootView, id);
            if (cvSubscriptionCollectionLeftBook == null) {
                break missingId;
            }

            id = R.id.ll_header_collection_label_left_book;
            ImageView llHeaderCollectionLabelLeftBook = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderCollectionLabelLeftBook == null) {
                break missingId;
            }

            id = R.id.ll_header_collection_label_top;
            ImageView llHeaderCollectionLabelTop = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderCollectionLabelTop == null) {
                break missingId;
            }

            id = R.id.tv_subscription_collection_description;
            TextView tvSubscriptionCollectionDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionCollectionDescription == null) {
                break missingId;
            }

            id = R.id.tv_subscription_collection_discount;
            TextView tvSubscriptionCollectionDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionCollectionDiscount == null) {
                break missingId;
            }

            id = R.id.tv_subscription_collection_left_book;
            TextView tvSubscriptionCollectionLeftBook = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionCollectionLeftBook == null) {
                break missingId;
            }

            id = R.id.tv_subscription_collection_new_book_date;
            TextView tvSubscriptionCollectionNewBookDate = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionCollectionNewBookDate == null) {
                break missingId;
            }

            // Reached only when all nine views were found; the cast then throws ClassCastException
            // if rootView itself is not a ConstraintLayout.
            return new HeaderSubscriptionCollectionBinding((ConstraintLayout) rootView, actionButton,
                    auxSpaceCollectionHeaderBelverex, cvSubscriptionCollectionLeftBook,
                    llHeaderCollectionLabelLeftBook, llHeaderCollectionLabelTop,
                    tvSubscriptionCollectionDescription, tvSubscriptionCollectionDiscount,
                    tvSubscriptionCollectionLeftBook, tvSubscriptionCollectionNewBookDate);
        }
        // Turns the numeric ID into its package:type/entry resource name, such as one ending in
        // id/actionButton, so the exception message names the missing view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
