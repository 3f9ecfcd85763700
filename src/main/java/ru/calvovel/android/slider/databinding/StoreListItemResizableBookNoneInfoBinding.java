/*
 * Holds typed references to a book-card layout with a FrameLayout root, a MaterialCardView, two
 * ImageViews and seven TextViews. inflate builds the views from the layout resource and passes the
 * root to bind, which searches for the ten children by ID in a fixed order. bind returns a holder
 * only after every search succeeds; otherwise it stops at the first absent ID and throws with that
 * ID's resource name.
 */
package ru.calvovel.android.slider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.calvovel.android.slider.R;

public final class StoreListItemResizableBookNoneInfoBinding implements ViewBinding {
    /**
     * The only field not found by ID: bind gets it by casting the view it was given.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Each child field is filled by bind from a search below the root; the search never matches
     * the root itself.
     */
    @NonNull
    public final MaterialCardView cvImageResizableListItemMainTab;

    @NonNull
    public final ImageView ivBookCardCoverListItemResizableMainTab;

    @NonNull
    public final ImageView ivPreorderLabelResizableBookMainTab;

    /**
     * Looked up by the camel-case ID R.id.textViewSliderItemAgeLimit, while the other children use
     * snake-case IDs.
     */
    @NonNull
    public final TextView textViewSliderItemAgeLimit;

    @NonNull
    public final TextView tvBookCardImageAuthorListItemResizableMainTab;

    @NonNull
    public final TextView tvBookCardImageTitleListItemResizableMainTab;

    @NonNull
    public final TextView tvDiscountResizableCardMainTab;

    @NonNull
    public final TextView tvFormatLabelResizableBookMainTab;

    @NonNull
    public final TextView tvRateMiniBookCardDetailsMainTab;

    @NonNull
    public final TextView tvSecondFormatLabelResizableBookMainTab;

    /**
     * Argument order in bind must follow this list; seven TextView and two ImageView parameters
     * sit side by side, so swapping two of the same type compiles but binds the wrong views.
     */
    public StoreListItemResizableBookNoneInfoBinding(@NonNull FrameLayout rootView,
                                                     @NonNull MaterialCardView cvImageResizableListItemMainTab,
                                                     @NonNull ImageView ivBookCardCoverListItemResizableMainTab,
                                                     @NonNull ImageView ivPreorderLabelResizableBookMainTab,
                                                     @NonNull TextView textViewSliderItemAgeLimit,
                                                     @NonNull TextView tvBookCardImageAuthorListItemResizableMainTab,
                                                     @NonNull TextView tvBookCardImageTitleListItemResizableMainTab,
                                                     @NonNull TextView tvDiscountResizableCardMainTab,
                                                     @NonNull TextView tvFormatLabelResizableBookMainTab,
                                                     @NonNull TextView tvRateMiniBookCardDetailsMainTab,
                                                     @NonNull TextView tvSecondFormatLabelResizableBookMainTab) {
        // Only stores references; no lookup or null check happens here.
        this.rootView = rootView;
        this.cvImageResizableListItemMainTab = cvImageResizableListItemMainTab;
        this.ivBookCardCoverListItemResizableMainTab = ivBookCardCoverListItemResizableMainTab;
        this.ivPreorderLabelResizableBookMainTab = ivPreorderLabelResizableBookMainTab;
        this.textViewSliderItemAgeLimit = textViewSliderItemAgeLimit;
        this.tvBookCardImageAuthorListItemResizableMainTab = tvBookCardImageAuthorListItemResizableMainTab;
        this.tvBookCardImageTitleListItemResizableMainTab = tvBookCardImageTitleListItemResizableMainTab;
        this.tvDiscountResizableCardMainTab = tvDiscountResizableCardMainTab;
        this.tvFormatLabelResizableBookMainTab = tvFormatLabelResizableBookMainTab;
        this.tvRateMiniBookCardDetailsMainTab = tvRateMiniBookCardDetailsMainTab;
        this.tvSecondFormatLabelResizableBookMainTab = tvSecondFormatLabelResizableBookMainTab;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout that owns every bound child.
        return rootView;
    }

    @NonNull
    public static StoreListItemResizableBookNoneInfoBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreListItemResizableBookNoneInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Always inflates detached and attaches with addView when asked, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.store_list_item_resizable_book_none_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreListItemResizableBookNoneInfoBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the throw after it can still read the last ID tried.
        int id;
        missingId: {
            // Every lookup writes id before searching, so the first absent child decides the
            // message; with both the card and the age-limit text absent, the card's ID is
            // reported.
            id = R.id.cv_image_resizable_list_item_main_tab;
            // findChildViewById returns null instead of throwing when no view has the ID, turning
            // each missing child into a break.
            MaterialCardView cvImageResizableListItemMainTab = ViewBindings.findChildViewById(rootView, id);
            if (cvImageResizableListItemMainTab == null) {
                break missingId;
            }

            id = R.id.iv_book_card_cover_list_item_resizable_main_tab;
            ImageView ivBookCardCoverListItemResizableMainTab = ViewBindings.findChildViewById(rootView, id);
            if (ivBookCardCoverListItemResizableMainTab == null) {
                break missingId;
            }

            id = R.id.iv_preorder_label_resizable_book_main_tab;
            ImageView ivPreorderLabelResizableBookMainTab = ViewBindings.findChildViewById(rootView, id);
            if (ivPreorderLabelResizableBookMainTab == null) {
                break missingId;
            }

            id = R.id.textViewSliderItemAgeLimit;
            TextView textViewSliderItemAgeLimit = ViewBindings.findChildViewById(rootView, id);
            if (textViewSliderItemAgeLimit == null) {
                break missingId;
            }

            id = R.id.tv_book_card_image_author_list_item_resizable_main_tab;
            TextView tvBookCardImageAuthorListItemResizableMainTab = ViewBindings.findChildViewById(rootView, id);
            if (tvBookCardImageAuthorListItemResizableMainTab == null) {
                break missingId;
            }

            id = R.id.tv_book_card_image_title_list_item_resizable_main_tab;
            TextView tvBookCardImageTitleListItemResizableMainTab = ViewBindings.findChildViewById(rootView, id);
            if (tvBookCardImageTitleListItemResizableMainTab == null) {
                break missingId;
            }

            // Checks continue in field order; all ten must pass before the constructor is reached.
            id = R.id.tv_discount_resizable_card_main_tab;
            TextView tvDiscountResizableCardMainTab = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountResizableCardMainTab == null) {
                break missingId;
            }

            id = R.id.tv_format_label_resizable_book_main_tab;
            TextView tvFormatLabelResizableBookMainTab = ViewBindings.findChildViewById(rootView, id);
            if (tvFormatLabelResizableBookMainTab == null) {
                break missingId;
            }

            id = R.id.tv_rate_mini_book_card_details_main_tab;
            TextView tvRateMiniBookCardDetailsMainTab = ViewBindings.findChildViewById(rootView, id);
            if (tvRateMiniBookCardDetailsMainTab == null) {
                break missingId;
            }

            // Last lookup: passing it means all ten children exist, so no field of the returned
            // holder is null.
            id = R.id.tv_second_format_label_resizable_book_main_tab;
            TextView tvSecondFormatLabelResizableBookMainTab = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondFormatLabelResizableBookMainTab == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup, so a root that is not a FrameLayout
            // surfaces as ClassCastException only when all children were found; a missing child is
            // reported first.
            return new StoreListItemResizableBookNoneInfoBinding((FrameLayout) rootView,
                    cvImageResizableListItemMainTab, ivBookCardCoverListItemResizableMainTab,
                    ivPreorderLabelResizableBookMainTab, textViewSliderItemAgeLimit,
                    tvBookCardImageAuthorListItemResizableMainTab,
                    tvBookCardImageTitleListItemResizableMainTab, tvDiscountResizableCardMainTab,
                    tvFormatLabelResizableBookMainTab, tvRateMiniBookCardDetailsMainTab,
                    tvSecondFormatLabelResizableBookMainTab);
        }
        // Reached when a required child view is missing; id holds the missing view's ID.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
