/*
 * Binds a layout that consists of one ViewBookCardListenButton and offers it as both rootView and
 * bookBuy. The two inflate overloads produce the view, and bind wraps it after a null check
 * without any child lookups.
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

public final class ItemBookBuyBinding implements ViewBinding {
    @NonNull
    public final ViewBookCardListenButton rootView;

    /**
     * Same instance as rootView.
     */
    @NonNull
    public final ViewBookCardListenButton bookBuy;

    public ItemBookBuyBinding(@NonNull ViewBookCardListenButton rootView,
            @NonNull ViewBookCardListenButton bookBuy) {
        this.rootView = rootView;
        this.bookBuy = bookBuy;
    }

    @Override
    @NonNull
    public ViewBookCardListenButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookBuyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // params; the manual addView follows only if it is requested.
        View root = inflater.inflate(R.layout.item_book_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookBuyBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type makes this cast throw ClassCastException.
        ViewBookCardListenButton bookBuy = (ViewBookCardListenButton) rootView;

        return new ItemBookBuyBinding((ViewBookCardListenButton) rootView, bookBuy);
    }
}
