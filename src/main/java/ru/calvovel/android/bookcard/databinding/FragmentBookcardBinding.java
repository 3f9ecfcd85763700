/*
 * Binds the fragment_bookcard layout: a ConstraintLayout root plus ten required children (three
 * MultiLabelButtons, three ImageViews, a RecyclerView, a Space and two TextViews). bind does not
 * look up the root as a child; it reuses rootView itself for both root and bookCardFragmentRoot.
 * It then resolves the ten children in field order and builds the binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first id not found. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to a parent, and then pass it to
 * bind.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;
import ru.calvovel.android.design.button.MultiLabelButton;

public final class FragmentBookcardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Refers to the same ConstraintLayout object as root, since bind fills both from rootView.
     */
    @NonNull
    public final ConstraintLayout bookCardFragmentRoot;

    @NonNull
    public final MultiLabelButton buttonBookCardMainAction;

    @NonNull
    public final MultiLabelButton buttonBookCardReadBySubscription;

    @NonNull
    public final MultiLabelButton buttonBookCardTrial;

    @NonNull
    public final ImageView imageViewBookCardBack;

    @NonNull
    public final ImageView imageViewBookCardFavourite;

    @NonNull
    public final ImageView imageViewBookCardMenu;

    @NonNull
    public final RecyclerView recyclerViewBookCardContent;

    @NonNull
    public final Space spaceDiscount;

    @NonNull
    public final TextView textViewBookCardMainActionDiscount;

    @NonNull
    public final TextView textViewBookCardMainActionLoyalty;

    /**
     * The constructor stores the twelve references without checks, and it does not require root
     * and bookCardFragmentRoot to be the same view; only bind guarantees that.
     */
    public FragmentBookcardBinding(@NonNull ConstraintLayout root,
                                   @NonNull ConstraintLayout bookCardFragmentRoot,
                                   @NonNull MultiLabelButton buttonBookCardMainAction,
                                   @NonNull MultiLabelButton buttonBookCardReadBySubscription,
                                   @NonNull MultiLabelButton buttonBookCardTrial,
                                   @NonNull ImageView imageViewBookCardBack,
                                   @NonNull ImageView imageViewBookCardFavourite,
                                   @NonNull ImageView imageViewBookCardMenu,
                                   @NonNull RecyclerView recyclerViewBookCardContent,
                                   @NonNull Space spaceDiscount,
                                   @NonNull TextView textViewBookCardMainActionDiscount,
                                   @NonNull TextView textViewBookCardMainActionLoyalty) {
        this.root = root;
        this.bookCardFragmentRoot = bookCardFragmentRoot;
        this.buttonBookCardMainAction = buttonBookCardMainAction;
        this.buttonBookCardReadBySubscription = buttonBookCardReadBySubscription;
        this.buttonBookCardTrial = buttonBookCardTrial;
        this.imageViewBookCardBack = imageViewBookCardBack;
        this.imageViewBookCardFavourite = imageViewBookCardFavourite;
        this.imageViewBookCardMenu = imageViewBookCardMenu;
        this.recyclerViewBookCardContent = recyclerViewBookCardContent;
        this.spaceDiscount = spaceDiscount;
        this.textViewBookCardMainActionDiscount = textViewBookCardMainActionDiscount;
        this.textViewBookCardMainActionLoyalty = textViewBookCardMainActionLoyalty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentBookcardBinding bind(@NonNull View rootView) {
        int id;
        // Ten lookups share this labelled block, and the first miss leaves it with id set to that
        // view's id. For example, if spaceDiscount is absent, the seven lookups before it succeed,
        // the two TextView lookups are skipped, and the message names the spaceDiscount resource.
        missingId: {
            // The root is taken as bookCardFragmentRoot directly instead of being searched for
            // among its own descendants, so this field can never be the cause of the missing-view
            // exception; a non-ConstraintLayout root instead throws ClassCastException here,
            // before any lookup.
            ConstraintLayout bookCardFragmentRoot = (ConstraintLayout) rootView;

            id = R.id.buttonBookCardMainAction;
            // MultiLabelButton comes from the design package; a view of a different class under
            // this id fails the assignment cast rather than returning null.
            MultiLabelButton buttonBookCardMainAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonBookCardMainAction == null) {
                break missingId;
            }

            id = R.id.buttonBookCardReadBySubscription;
            MultiLabelButton buttonBookCardReadBySubscription = ViewBindings.findChildViewById(rootView, id);
            if (buttonBookCardReadBySubscription == null) {
                break missingId;
            }

            id = R.id.buttonBookCardTrial;
            MultiLabelButton buttonBookCardTrial = ViewBindings.findChildViewById(rootView, id);
            if (buttonBookCardTrial == null) {
                break missingId;
            }

            id = R.id.imageViewBookCardBack;
            ImageView imageViewBookCardBack = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBookCardBack == null) {
                break missingId;
            }

            id = R.id.imageViewBookCardFavourite;
            ImageView imageViewBookCardFavourite = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBookCardFavourite == null) {
                break missingId;
            }

            id = R.id.imageViewBookCardMenu;
            ImageView imageViewBookCardMenu = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBookCardMenu == null) {
                break missingId;
            }

            id = R.id.recyclerViewBookCardContent;
            RecyclerView recyclerViewBookCardContent = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBookCardContent == null) {
                break missingId;
            }

            id = R.id.spaceDiscount;
            // The result is cast to android.widget.Space, so the layout must declare exactly that
            // class, or a subclass of it, under spaceDiscount.
            Space spaceDiscount = ViewBindings.findChildViewById(rootView, id);
            if (spaceDiscount == null) {
                break missingId;
            }

            id = R.id.textViewBookCardMainActionDiscount;
            TextView textViewBookCardMainActionDiscount = ViewBindings.findChildViewById(rootView, id);
            if (textViewBookCardMainActionDiscount == null) {
                break missingId;
            }

            id = R.id.textViewBookCardMainActionLoyalty;
            TextView textViewBookCardMainActionLoyalty = ViewBindings.findChildViewById(rootView, id);
            if (textViewBookCardMainActionLoyalty == null) {
                break missingId;
            }

            // rootView is cast a second time for the root field, so root and bookCardFragmentRoot
            // end up referencing the same view.
            return new FragmentBookcardBinding((ConstraintLayout) rootView, bookCardFragmentRoot,
                    buttonBookCardMainAction, buttonBookCardReadBySubscription, buttonBookCardTrial,
                    imageViewBookCardBack, imageViewBookCardFavourite, imageViewBookCardMenu, recyclerViewBookCardContent,
                    spaceDiscount, textViewBookCardMainActionDiscount, textViewBookCardMainActionLoyalty);
        }
        // Only the first missing id is reported, because the lookups stop at the first miss.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentBookcardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root for bind; with
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_bookcard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
