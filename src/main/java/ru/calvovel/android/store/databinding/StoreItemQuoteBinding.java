/*
 * Wraps the store_item_quote layout so callers reach its eight named children through typed final
 * fields instead of repeated lookups. A binding comes from inflate, which builds the layout and
 * hands the new root to bind, or from bind called on a view inflated elsewhere. bind resolves
 * every child by id and stops at the first one not found, throwing with that id's resource name,
 * so a binding it returns has no null field. The root must be a FrameLayout, because bind casts
 * it.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.store.R;

public final class StoreItemQuoteBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Guideline authorGuideline;

    @NonNull
    public final ImageView auxIvQuotesTinderItem;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView itemAuthorBookQuote;

    @NonNull
    public final TextView itemQuoteText;

    @NonNull
    public final TextView itemTitleBook;

    @NonNull
    public final TextView leftOverlay;

    @NonNull
    public final TextView rightOverlay;

    /**
     * Stores the given views as they are and checks nothing, so only a binding built through bind
     * is known to have every child present.
     */
    public StoreItemQuoteBinding(@NonNull FrameLayout rootView, @NonNull Guideline authorGuideline,
            @NonNull ImageView auxIvQuotesTinderItem, @NonNull CardView cardView,
            @NonNull TextView itemAuthorBookQuote, @NonNull TextView itemQuoteText,
            @NonNull TextView itemTitleBook, @NonNull TextView leftOverlay,
            @NonNull TextView rightOverlay) {
        this.rootView = rootView;
        this.authorGuideline = authorGuideline;
        this.auxIvQuotesTinderItem = auxIvQuotesTinderItem;
        this.cardView = cardView;
        this.itemAuthorBookQuote = itemAuthorBookQuote;
        this.itemQuoteText = itemQuoteText;
        this.itemTitleBook = itemTitleBook;
        this.leftOverlay = leftOverlay;
        this.rightOverlay = rightOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the root comes back detached and its XML
     * layout attributes are not turned into layout parameters.
     */
    @NonNull
    public static StoreItemQuoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreItemQuoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attachToParent is true, so the parent only shapes
        // the layout parameters here; attaching is done by hand below.
        View root = inflater.inflate(R.layout.store_item_quote, parent, false);
        // With attachToParent true, parent must be non-null, since addView is then called on it
        // directly and a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up children in a fixed order, from the guideline to the right overlay; if several are
     * missing, only the first in that order is reported.
     */
    @NonNull
    public static StoreItemQuoteBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.author_guideline;
            Guideline authorGuideline = rootView.findViewById(id);
            if (authorGuideline == null) {
                break missingId;
            }

            id = R.id.aux_iv_quotes_tinder_item;
            ImageView auxIvQuotesTinderItem = rootView.findViewById(id);
            if (auxIvQuotesTinderItem == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.item_author_book_quote;
            TextView itemAuthorBookQuote = rootView.findViewById(id);
            if (itemAuthorBookQuote == null) {
                break missingId;
            }

            id = R.id.item_quote_text;
            TextView itemQuoteText = rootView.findViewById(id);
            if (itemQuoteText == null) {
                break missingId;
            }

            id = R.id.item_title_book;
            TextView itemTitleBook = rootView.findViewById(id);
            if (itemTitleBook == null) {
                break missingId;
            }

            id = R.id.left_overlay;
            TextView leftOverlay = rootView.findViewById(id);
            if (leftOverlay == null) {
                break missingId;
            }

            id = R.id.right_overlay;
            TextView rightOverlay = rootView.findViewById(id);
            if (rightOverlay == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
            // the root is not a FrameLayout.
            return new StoreItemQuoteBinding((FrameLayout) rootView, authorGuideline,
                    auxIvQuotesTinderItem, cardView, itemAuthorBookQuote, itemQuoteText,
                    itemTitleBook, leftOverlay, rightOverlay);
        }
        // Reached only through a break, so id holds the id whose lookup just returned null;
        // getResourceName turns it into the package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
