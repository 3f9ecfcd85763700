/*
 * Wraps a layout made of a single ViewBookCardListenButton and exposes it as rootView and
 * bookRead. inflate creates the button from its layout resource and routes it through bind, the
 * same path used for a button that already exists.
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

public final class ItemBookReadBinding implements ViewBinding {
    @NonNull
    public final ViewBookCardListenButton rootView;

    /**
     * Points to rootView; bind supplies the same button for both parameters.
     */
    @NonNull
    public final ViewBookCardListenButton bookRead;

    public ItemBookReadBinding(@NonNull ViewBookCardListenButton rootView,
                               @NonNull ViewBookCardListenButton bookRead) {
        this.rootView = rootView;
        this.bookRead = bookRead;
    }

    @Override
    @NonNull
    public ViewBookCardListenButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookReadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookReadBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding afterwards makes the attach step depend
        // only on attachToParent; a true value needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_book_read, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookReadBinding bind(@NonNull View rootView) {
        // Rejects null before the cast so the exception message names the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ViewBookCardListenButton bookRead = (ViewBookCardListenButton) rootView;

        return new ItemBookReadBinding((ViewBookCardListenButton) rootView, bookRead);
    }
}
