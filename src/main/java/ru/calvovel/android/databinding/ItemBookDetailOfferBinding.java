/*
 * Gives typed access to a book offer block that shows prices, a sale percentage, account and bonus
 * values and two action buttons. inflate creates the LinearLayout-rooted tree and passes it to
 * bind. bind looks up fourteen children by id in declaration order and throws at the first one
 * that is absent. The constructor only stores the references, so the binding can also be built
 * directly from views already in hand, skipping the checks that bind performs.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.ViewBookCardListenButton;

/**
 * Binds the offer block of fifteen views; every one is required, so a layout variant without, for
 * example, the belverex block cannot be bound.
 */
public final class ItemBookDetailOfferBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The container found under belverex_block; bookBelverexInfo and getByBelverex are searched
     * from the root, so this code does not require them to sit inside it.
     */
    @NonNull
    public final LinearLayout belverexBlock;

    @NonNull
    public final TextView bookBelverexInfo;

    @NonNull
    public final ViewBookCardListenButton bookBuy;

    @NonNull
    public final TextView bookFinalPriceText;

    @NonNull
    public final TextView bookFinalPriceValue;

    @NonNull
    public final TextView bookOriginPrice;

    /**
     * Each of the three FrameLayout containers is bound independently of its matching value
     * TextView, and the binding records no parent-child link between them.
     */
    @NonNull
    public final FrameLayout bookSalePercentContainer;

    @NonNull
    public final TextView bookSalePercentText;

    @NonNull
    public final TextView bookSalePercentValue;

    @NonNull
    public final FrameLayout bookUserAccountContainer;

    @NonNull
    public final TextView bookUserAccountValue;

    @NonNull
    public final FrameLayout bookUserBonusContainer;

    @NonNull
    public final TextView bookUserBonusValue;

    @NonNull
    public final ViewBookCardListenButton getByBelverex;

    /**
     * The constructor stores the arguments as given without checking them; bind is the path that
     * ensures every field is non-null.
     */
    public ItemBookDetailOfferBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout belverexBlock, @NonNull TextView bookBelverexInfo,
            @NonNull ViewBookCardListenButton bookBuy, @NonNull TextView bookFinalPriceText,
            @NonNull TextView bookFinalPriceValue, @NonNull TextView bookOriginPrice,
            @NonNull FrameLayout bookSalePercentContainer, @NonNull TextView bookSalePercentText,
            @NonNull TextView bookSalePercentValue, @NonNull FrameLayout bookUserAccountContainer,
            @NonNull TextView bookUserAccountValue, @NonNull FrameLayout bookUserBonusContainer,
            @NonNull TextView bookUserBonusValue, @NonNull ViewBookCardListenButton getByBelverex) {
        this.rootView = rootView;
        this.belverexBlock = belverexBlock;
        this.bookBelverexInfo = bookBelverexInfo;
        this.bookBuy = bookBuy;
        this.bookFinalPriceText = bookFinalPriceText;
        this.bookFinalPriceValue = bookFinalPriceValue;
        this.bookOriginPrice = bookOriginPrice;
        this.bookSalePercentContainer = bookSalePercentContainer;
        this.bookSalePercentText = bookSalePercentText;
        this.bookSalePercentValue = bookSalePercentValue;
        this.bookUserAccountContainer = bookUserAccountContainer;
        this.bookUserAccountValue = bookUserAccountValue;
        this.bookUserBonusContainer = bookUserBonusContainer;
        this.bookUserBonusValue = bookUserBonusValue;
        this.getByBelverex = getByBelverex;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent the block is inflated detached, and its root lacks parent-based layout
     * params.
     */
    @NonNull
    public static ItemBookDetailOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookDetailOfferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; when attachToParent is true it must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_book_detail_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookDetailOfferBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it on the failing view. For
        // example, if the first five lookups succeed and bookOriginPrice is absent, id is
        // R.id.bookOriginPrice and the later lookups never run.
        missingId: {
            id = R.id.belverex_block;
            LinearLayout belverexBlock = (LinearLayout) rootView.findViewById(id);
            if (belverexBlock == null) {
                break missingId;
            }

            id = R.id.bookBelverexInfo;
            TextView bookBelverexInfo = (TextView) rootView.findViewById(id);
            if (bookBelverexInfo == null) {
                break missingId;
            }

            id = R.id.bookBuy;
            // bookBuy and getByBelverex share the ViewBookCardListenButton type but are looked up
            // by different ids, so each id must stay unique in the layout.
            ViewBookCardListenButton bookBuy = (ViewBookCardListenButton) rootView.findViewById(id);
            // A failed lookup skips all remaining ones, and nothing is partly bound because the
            // binding object is created only after the last check.
            if (bookBuy == null) {
                break missingId;
            }

            id = R.id.bookFinalPriceText;
            TextView bookFinalPriceText = (TextView) rootView.findViewById(id);
            if (bookFinalPriceText == null) {
                break missingId;
            }

            id = R.id.bookFinalPriceValue;
            TextView bookFinalPriceValue = (TextView) rootView.findViewById(id);
            if (bookFinalPriceValue == null) {
                break missingId;
            }

            id = R.id.bookOriginPrice;
            TextView bookOriginPrice = (TextView) rootView.findViewById(id);
            if (bookOriginPrice == null) {
                break missingId;
            }

            id = R.id.bookSalePercentContainer;
            FrameLayout bookSalePercentContainer = (FrameLayout) rootView.findViewById(id);
            if (bookSalePercentContainer == null) {
                break missingId;
            }

            id = R.id.bookSalePercentText;
            TextView bookSalePercentText = (TextView) rootView.findViewById(id);
            if (bookSalePercentText == null) {
                break missingId;
            }

            id = R.id.bookSalePercentValue;
            TextView bookSalePercentValue = (TextView) rootView.findViewById(id);
            if (bookSalePercentValue == null) {
                break missingId;
            }

            id = R.id.bookUserAccountContainer;
            FrameLayout bookUserAccountContainer = (FrameLayout) rootView.findViewById(id);
            if (bookUserAccountContainer == null) {
                break missingId;
            }

            id = R.id.bookUserAccountValue;
            TextView bookUserAccountValue = (TextView) rootView.findViewById(id);
            if (bookUserAccountValue == null) {
                break missingId;
            }

            id = R.id.bookUserBonusContainer;
            FrameLayout bookUserBonusContainer = (FrameLayout) rootView.findViewById(id);
            if (bookUserBonusContainer == null) {
                break missingId;
            }

            id = R.id.bookUserBonusValue;
            TextView bookUserBonusValue = (TextView) rootView.findViewById(id);
            if (bookUserBonusValue == null) {
                break missingId;
            }

            // This is the last required lookup; getting past it means all fourteen children exist
            // in the tree.
            id = R.id.getByBelverex;
            ViewBookCardListenButton getByBelverex = (ViewBookCardListenButton) rootView.findViewById(id);
            if (getByBelverex == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout at the top of the tree, independent of the id
            // checks above.
            return new ItemBookDetailOfferBinding((LinearLayout) rootView, belverexBlock,
                    bookBelverexInfo, bookBuy, bookFinalPriceText, bookFinalPriceValue,
                    bookOriginPrice, bookSalePercentContainer, bookSalePercentText,
                    bookSalePercentValue, bookUserAccountContainer, bookUserAccountValue,
                    bookUserBonusContainer, bookUserBonusValue, getByBelverex);
        }
        // Converts the numeric id to its package:type/entry name so the exception message
        // identifies the layout id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
