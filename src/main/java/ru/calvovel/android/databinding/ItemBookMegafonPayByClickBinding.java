/*
 * Binds a layout whose root view is a CenterIconButtonView, unlike the other single-button items
 * here, which use ViewBookCardListenButton. inflate builds the view and passes it to bind, which
 * null-checks and casts it, storing the same object as both rootView and the named button field.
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

/**
 * ViewBinding of R.layout.item_book_megafon_pay_by_click
 */
public final class ItemBookMegafonPayByClickBinding implements ViewBinding {
    @NonNull
    public final CenterIconButtonView rootView;

    /**
     * Same object as rootView; the layout has no separate child for it.
     */
    @NonNull
    public final CenterIconButtonView bookMegafonPayByClick;

    public ItemBookMegafonPayByClickBinding(@NonNull CenterIconButtonView rootView, @NonNull CenterIconButtonView bookMegafonPayByClick) {
        this.rootView = rootView;
        this.bookMegafonPayByClick = bookMegafonPayByClick;
    }

    @Override
    @NonNull
    public CenterIconButtonView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookMegafonPayByClickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookMegafonPayByClickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; addView below does so only on request, which needs a
        // non-null parent, while parent still shapes the layout params.
        View root = inflater.inflate(R.layout.item_book_megafon_pay_by_click, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookMegafonPayByClickBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a CenterIconButtonView throws ClassCastException here.
        CenterIconButtonView bookMegafonPayByClick = (CenterIconButtonView) rootView;

        return new ItemBookMegafonPayByClickBinding((CenterIconButtonView) rootView, bookMegafonPayByClick);
    }
}
