/*
 * Binds a layout whose root view is itself a ViewBookCardListenButton, so the binding has no
 * children to look up. Both inflate overloads end in bind, which casts the root and stores it
 * twice: once as the ViewBinding root and once as the named button field.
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
 * ViewBinding of R.layout.item_book_get_by_belverex
 */
public final class ItemBookGetByBelverexBinding implements ViewBinding {
    @NonNull
    public final ViewBookCardListenButton rootView;

    /**
     * Always the same instance as rootView, because bind passes one view for both.
     */
    @NonNull
    public final ViewBookCardListenButton getByBelverex;

    /**
     * The same view is passed as root and as getByBelverex, because the layout's root is the
     * button itself.
     */
    public ItemBookGetByBelverexBinding(@NonNull ViewBookCardListenButton rootView, @NonNull ViewBookCardListenButton getByBelverex) {
        this.rootView = rootView;
        this.getByBelverex = getByBelverex;
    }

    @Override
    @NonNull
    public ViewBookCardListenButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookGetByBelverexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookGetByBelverexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches by itself; parent only supplies layout params, and addView
        // attaches when asked, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_book_get_by_belverex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookGetByBelverexBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException.
        ViewBookCardListenButton getByBelverex = (ViewBookCardListenButton) rootView;

        return new ItemBookGetByBelverexBinding((ViewBookCardListenButton) rootView, getByBelverex);
    }
}
