/*
 * Gives typed access to a layout whose root is one ViewBookCardListenButton. inflate creates the
 * view, optionally adds it to a parent, and delegates to bind. bind only checks for null and
 * casts, so getRoot and getCollectionGift return the same object.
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
 * ViewBinding of R.layout.item_book_get_collection_gift
 */
public final class ItemBookGetCollectionGiftBinding implements ViewBinding {
    @NonNull
    public final ViewBookCardListenButton rootView;

    @NonNull
    public final ViewBookCardListenButton getCollectionGift;

    public ItemBookGetCollectionGiftBinding(@NonNull ViewBookCardListenButton rootView,
                                             @NonNull ViewBookCardListenButton getCollectionGift) {
        this.rootView = rootView;
        this.getCollectionGift = getCollectionGift;
    }

    @Override
    @NonNull
    public ViewBookCardListenButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookGetCollectionGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root without layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull public static ItemBookGetCollectionGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_book_get_collection_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull public static ItemBookGetCollectionGiftBinding bind(@NonNull View rootView) {
        // An explicit null check gives a NullPointerException with the message rootView before the
        // cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast is the only validation of the layout; a different root type throws
        // ClassCastException.
        ViewBookCardListenButton getCollectionGift = (ViewBookCardListenButton) rootView;

        return new ItemBookGetCollectionGiftBinding((ViewBookCardListenButton) rootView, getCollectionGift);
    }
}
