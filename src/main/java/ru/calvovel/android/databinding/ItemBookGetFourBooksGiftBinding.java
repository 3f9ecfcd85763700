/*
 * Wraps a single-view layout whose root is the ViewBookCardListenButton itself. Callers get an
 * instance through inflate, which builds the view and passes it to bind, or by calling bind on an
 * existing view. In both cases getFourBooksGift and getRoot refer to one object.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.ViewBookCardListenButton;

/**
 * ViewBinding of R.layout.item_book_get_four_books_gift
 */
public final class ItemBookGetFourBooksGiftBinding implements ViewBinding {
    @NonNull
    public final ViewBookCardListenButton rootView;

    /**
     * Same reference as rootView; no child lookup is involved.
     */
    @NonNull
    public final ViewBookCardListenButton getFourBooksGift;

    public ItemBookGetFourBooksGiftBinding(@NonNull ViewBookCardListenButton rootView, @NonNull ViewBookCardListenButton getFourBooksGift) {
        this.rootView = rootView;
        this.getFourBooksGift = getFourBooksGift;
    }

    @Override
    @NonNull
    public ViewBookCardListenButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookGetFourBooksGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookGetFourBooksGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the optional addView below performs the attach;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_book_get_four_books_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookGetFourBooksGiftBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casting the root replaces any findViewById step; a mismatched root type throws
        // ClassCastException.
        ViewBookCardListenButton getFourBooksGift = (ViewBookCardListenButton) rootView;

        return new ItemBookGetFourBooksGiftBinding((ViewBookCardListenButton) rootView, getFourBooksGift);
    }
}
