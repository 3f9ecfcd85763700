/*
 * Holds typed references to a book-card list item: a LinearLayout root containing a
 * MaterialCardView, two ImageViews and nine TextViews, all reached by ID. The inflate overloads
 * build the views from the layout resource and hand the root to bind, which searches for the
 * twelve children in a fixed order. bind returns a holder only when every child is present; the
 * first ID not found ends the search and is named in the thrown error. The fields are final and
 * are set once, by the constructor.
 */
package ru.calvovel.android.slider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.calvovel.android.slider.R;

public final class StoreListItemResizableBookBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Like every child field here, filled by bind from an ID search below the root, which does not
     * match the root itself.
     */
    @NonNull
    public final MaterialCardView cvImageResizableListItemMainTab;

    @NonNull
    public final ImageView ivBookCardCoverListItemResizableMainTab;

    @NonNull
    public final ImageView ivPreorderLabelResizableBookMainTab;

    /**
     * Not a child: bind fills it with the root cast to LinearLayout, so when built by bind it is
     * the same object as rootView.
     */
    @NonNull
    public final LinearLayout storeListItemResizableBookRoot;

    @NonNull
    public final TextView textViewSliderItemAgeLimit;

    @NonNull
    public final TextView tvAuthorNameResizableBookMainTab;

    @NonNull
    public final TextView tvBookCardImageAuthorListItemResizableMainTab;

    @NonNull
    public final TextView tvBookCardImageTitleListItemResizableMainTab;

    @NonNull
    public final TextView tvBookTitleResizableViewMainTab;

    @NonNull
    public final TextView tvDiscountResizableCardMainTab;

    @NonNull
    public final TextView tvFormatLabelResizableBookMainTab;

    @NonNull
    public final TextView tvRateMiniBookCardDetailsMainTab;

    @NonNull
    public final TextView tvSecondFormatLabelResizableBookMainTab;

    /**
     * Argument order in bind must follow this list: nine parameters are TextView, two are
     * ImageView and two are LinearLayout, so swapping a pair of the same type compiles but binds
     * the wrong view.
     */
    public StoreListItemResizableBookBinding(@NonNull LinearLayout rootView,
                                              @NonNull MaterialCardView cvImageResizableListItemMainTab,
                                              @NonNull ImageView ivBookCardCoverListItemResizableMainTab,
                                              @NonNull ImageView ivPreorderLabelResizableBookMainTab,
                                              @NonNull LinearLayout storeListItemResizableBookRoot,
                                              @NonNull TextView textViewSliderItemAgeLimit,
                                              @NonNull TextView tvAuthorNameResizableBookMainTab,
                                              @NonNull TextView tvBookCardImageAuthorListItemResizableMainTab,
                                              @NonNull TextView tvBookCardImageTitleListItemResizableMainTab,
                                              @NonNull TextView tvBookTitleResizableViewMainTab,
                                              @NonNull TextView tvDiscountResizableCardMainTab,
                                              @NonNull TextView tvFormatLabelResizableBookMainTab,
                                              @NonNull TextView tvRateMiniBookCardDetailsMainTab,
                                              @NonNull TextView tvSecondFormatLabelResizableBookMainTab) {
        // Stores references only; the constructor does no lookup or null check, so a direct caller
        // must supply the right views.
        this.rootView = rootView;
        this.cvImageResizableListItemMainTab = cvImageResizableListItemMainTab;
        this.ivBookCardCoverListItemResizableMainTab = ivBookCardCoverListItemResizableMainTab;
        this.ivPreorderLabelResizableBookMainTab = ivPreorderLabelResizableBookMainTab;
        this.storeListItemResizableBookRoot = storeListItemResizableBookRoot;
        this.textViewSliderItemAgeLimit = textViewSliderItemAgeLimit;
        this.tvAuthorNameResizableBookMainTab = tvAuthorNameResizableBookMainTab;
        this.tvBookCardImageAuthorListItemResizableMainTab = tvBookCardImageAuthorListItemResizableMainTab;
        this.tvBookCardImageTitleListItemResizableMainTab = tvBookCardImageTitleListItemResizableMainTab;
        this.tvBookTitleResizableViewMainTab = tvBookTitleResizableViewMainTab;
        this.tvDiscountResizableCardMainTab = tvDiscountResizableCardMainTab;
        this.tvFormatLabelResizableBookMainTab = tvFormatLabelResizableBookMainTab;
        this.tvRateMiniBookCardDetailsMainTab = tvRateMiniBookCardDetailsMainTab;
        this.tvSecondFormatLabelResizableBookMainTab = tvSecondFormatLabelResizableBookMainTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that owns all bound children; the fields are final, so
        // replacing the root leaves them pointing at the old views.
        return rootView;
    }

    @NonNull
    public static StoreListItemResizableBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, for callers that position the root
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreListItemResizableBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is always detached; addView attaches the root when asked, which requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.store_list_item_resizable_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreListItemResizableBookBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw after it can read the last ID tried.
        int id;
        missingId: {
            // Each lookup stores its ID in id first, so when the search breaks out the message
            // names this ID; with the card and the cover both absent, only the card is reported.
            id = R.id.cv_image_resizable_list_item_main_tab;
            // findChildViewById returns null rather than throwing when no view has the ID, which
            // lets each step fall through to the break.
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

            // The cast sits after three lookups: a root of the wrong type is reported as a missing
            // view if one of those three children is absent, and as ClassCastException otherwise.
            final LinearLayout storeListItemResizableBookRoot = (LinearLayout) rootView;

            id = R.id.textViewSliderItemAgeLimit;
            TextView textViewSliderItemAgeLimit = ViewBindings.findChildViewById(rootView, id);
            if (textViewSliderItemAgeLimit == null) {
                break missingId;
            }

            // From here nine TextViews are checked one after another; any absent one throws, so
            // every field in a returned holder is non-null.
            id = R.id.tv_author_name_resizable_book_main_tab;
            TextView tvAuthorNameResizableBookMainTab = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorNameResizableBookMainTab == null) {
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

            id = R.id.tv_book_title_resizable_view_main_tab;
            TextView tvBookTitleResizableViewMainTab = ViewBindings.findChildViewById(rootView, id);
            if (tvBookTitleResizableViewMainTab == null) {
                break missingId;
            }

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

            // Last check: reaching the return below proves all twelve children were found.
            id = R.id.tv_second_format_label_resizable_book_main_tab;
            TextView tvSecondFormatLabelResizableBookMainTab = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondFormatLabelResizableBookMainTab == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as storeListItemResizableBookRoot, so this
            // cast and the one above yield the same object.
            return new StoreListItemResizableBookBinding((LinearLayout) rootView,
                    cvImageResizableListItemMainTab, ivBookCardCoverListItemResizableMainTab,
                    ivPreorderLabelResizableBookMainTab, storeListItemResizableBookRoot,
                    textViewSliderItemAgeLimit, tvAuthorNameResizableBookMainTab,
                    tvBookCardImageAuthorListItemResizableMainTab,
                    tvBookCardImageTitleListItemResizableMainTab, tvBookTitleResizableViewMainTab,
                    tvDiscountResizableCardMainTab, tvFormatLabelResizableBookMainTab,
                    tvRateMiniBookCardDetailsMainTab, tvSecondFormatLabelResizableBookMainTab);
        }
        // Reached when a required child view is missing; id holds the missing view's ID.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
