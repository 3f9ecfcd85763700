/*
 * Exposes the root ViewBookCardListenButton of this item layout under both getRoot and the
 * getTtsBook field. inflate builds the view and hands it to bind, which does nothing beyond a null
 * check and a cast.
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
 * ViewBinding of R.layout.item_book_get_tts_book
 */
public final class ItemBookGetTtsBookBinding implements ViewBinding {
    @NonNull
    public final ViewBookCardListenButton rootView;

    @NonNull
    public final ViewBookCardListenButton getTtsBook;

    public ItemBookGetTtsBookBinding(@NonNull ViewBookCardListenButton rootView, @NonNull ViewBookCardListenButton getTtsBook) {
        this.rootView = rootView;
        this.getTtsBook = getTtsBook;
    }

    @Override
    @NonNull
    public ViewBookCardListenButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookGetTtsBookBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater has no container to derive layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookGetTtsBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent separately from inflation, and only when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_book_get_tts_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookGetTtsBookBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Because the root is the button, no id lookup can fail; only a null view or a wrong root
        // type (via ClassCastException) can.
        ViewBookCardListenButton getTtsBook = (ViewBookCardListenButton) rootView;

        return new ItemBookGetTtsBookBinding((ViewBookCardListenButton) rootView, getTtsBook);
    }
}
