/*
 * Binds a layout whose one view is a CenterIconButtonView, exposed as rootView and as
 * bookGiftSale. inflate produces the view, and bind null-checks and casts the root, so there is no
 * id lookup and no missing-view error.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.CenterIconButtonView;

public final class ItemBookFriendGiftSaleBinding implements ViewBinding {
    @NonNull
    public final CenterIconButtonView rootView;

    /**
     * References the same view as rootView.
     */
    @NonNull
    public final CenterIconButtonView bookGiftSale;

    public ItemBookFriendGiftSaleBinding(@NonNull CenterIconButtonView rootView,
            @NonNull CenterIconButtonView bookGiftSale) {
        this.rootView = rootView;
        this.bookGiftSale = bookGiftSale;
    }

    @Override
    @NonNull
    public CenterIconButtonView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookFriendGiftSaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookFriendGiftSaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent, while attaching is handled by the addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_book_friend_gift_sale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookFriendGiftSaleBinding bind(@NonNull View rootView) {
        // Rejects a null root up front, since casting null succeeds and both fields would
        // otherwise be set to null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        CenterIconButtonView bookGiftSale = (CenterIconButtonView) rootView;

        return new ItemBookFriendGiftSaleBinding((CenterIconButtonView) rootView, bookGiftSale);
    }
}
