/*
 * Binds the view_sequence layout, a ConstraintLayout root with ten required descendant views
 * including a LimitedVelocityRecyclerView and a CardView, to public final fields. Inflation goes
 * through the two inflate overloads, the shorter one passing a null parent, and always ends in
 * bind, which resolves every descendant by id in a fixed order. If any id is not found, no binding
 * is made and a NullPointerException names the first missing id; otherwise the constructor stores
 * the views as given.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

public final class ViewSequenceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView discountLabel;

    @NonNull
    public final FrameLayout discountLabelLayout;

    /**
     * Typed as plain View, so any view class with id line satisfies the lookup in bind.
     */
    @NonNull
    public final View line;

    @NonNull
    public final ImageView loadMore;

    /**
     * bind casts the found view to this type, so a view with id recycler_view of another class
     * throws ClassCastException there rather than the missing-view NullPointerException.
     */
    @NonNull
    public final LimitedVelocityRecyclerView recyclerView;

    @NonNull
    public final RelativeLayout saleInfoLayout;

    @NonNull
    public final TextView seqDiscountInfo;

    @NonNull
    public final LinearLayout sequenceProgress;

    @NonNull
    public final TextView sequenceTitleView;

    @NonNull
    public final CardView sequenceView;

    /**
     * Stores the views as passed with no lookup or checks; bind is the path that finds each one
     * under a single inflated root.
     */
    public ViewSequenceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView discountLabel,
            @NonNull FrameLayout discountLabelLayout, @NonNull View line,
            @NonNull ImageView loadMore, @NonNull LimitedVelocityRecyclerView recyclerView,
            @NonNull RelativeLayout saleInfoLayout, @NonNull TextView seqDiscountInfo,
            @NonNull LinearLayout sequenceProgress, @NonNull TextView sequenceTitleView,
            @NonNull CardView sequenceView) {
        this.rootView = rootView;
        this.discountLabel = discountLabel;
        this.discountLabelLayout = discountLabelLayout;
        this.line = line;
        this.loadMore = loadMore;
        this.recyclerView = recyclerView;
        this.saleInfoLayout = saleInfoLayout;
        this.seqDiscountInfo = seqDiscountInfo;
        this.sequenceProgress = sequenceProgress;
        this.sequenceTitleView = sequenceTitleView;
        this.sequenceView = sequenceView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSequenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSequenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned View is the layout root rather than parent; parent
        // only contributes layout params here.
        View root = inflater.inflate(R.layout.view_sequence, parent, false);
        // Attaching by hand requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSequenceBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first child view that is missing.
        int id;
        // Lookups run in field order; e.g. if discount_label, discount_label_layout and line are
        // found but load_more is not, id holds load_more's id when the block is left and the later
        // lookups are skipped.
        missingId: {
            id = R.id.discount_label;
            TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
            if (discountLabel == null) {
                break missingId;
            }

            id = R.id.discount_label_layout;
            FrameLayout discountLabelLayout = ViewBindings.findChildViewById(rootView, id);
            if (discountLabelLayout == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.load_more;
            ImageView loadMore = ViewBindings.findChildViewById(rootView, id);
            if (loadMore == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            LimitedVelocityRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sale_info_layout;
            RelativeLayout saleInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (saleInfoLayout == null) {
                break missingId;
            }

            id = R.id.seq_discount_info;
            TextView seqDiscountInfo = ViewBindings.findChildViewById(rootView, id);
            if (seqDiscountInfo == null) {
                break missingId;
            }

            id = R.id.sequence_progress;
            LinearLayout sequenceProgress = ViewBindings.findChildViewById(rootView, id);
            if (sequenceProgress == null) {
                break missingId;
            }

            id = R.id.sequence_title_view;
            TextView sequenceTitleView = ViewBindings.findChildViewById(rootView, id);
            if (sequenceTitleView == null) {
                break missingId;
            }

            id = R.id.sequence_view;
            CardView sequenceView = ViewBindings.findChildViewById(rootView, id);
            if (sequenceView == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the root cast throws ClassCastException
            // if the layout root is not a ConstraintLayout.
            return new ViewSequenceBinding((ConstraintLayout) rootView, discountLabel,
                    discountLabelLayout, line, loadMore, recyclerView, saleInfoLayout,
                    seqDiscountInfo, sequenceProgress, sequenceTitleView, sequenceView);
        }
        // Turns the numeric id into its full resource name, e.g. one ending in id/load_more, so
        // the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
