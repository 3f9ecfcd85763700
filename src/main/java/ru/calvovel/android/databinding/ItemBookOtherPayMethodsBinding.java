/*
 * Wraps a layout whose root is one ViewBookCardListenButton and exposes it as both rootView and
 * bookOtherPayMethods. The one-argument inflate forwards with no parent and no attaching. The
 * three-argument form inflates, optionally adds the view to parent, then calls bind, which is also
 * the entry point for a view inflated elsewhere.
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

public final class ItemBookOtherPayMethodsBinding implements ViewBinding {
    @NonNull
    public final ViewBookCardListenButton rootView;

    /**
     * Same object as rootView; there is no separate child to find.
     */
    @NonNull
    public final ViewBookCardListenButton bookOtherPayMethods;

    public ItemBookOtherPayMethodsBinding(@NonNull ViewBookCardListenButton rootView,
                                          @NonNull ViewBookCardListenButton bookOtherPayMethods) {
        this.rootView = rootView;
        this.bookOtherPayMethods = bookOtherPayMethods;
    }

    @Override
    @NonNull
    public ViewBookCardListenButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookOtherPayMethodsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's own layout_ attributes have no container to be read
        // against, so it carries no layout params until something adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookOtherPayMethodsBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_book_other_pay_methods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookOtherPayMethodsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the passed view is not a ViewBookCardListenButton.
        ViewBookCardListenButton bookOtherPayMethods = (ViewBookCardListenButton) rootView;

        return new ItemBookOtherPayMethodsBinding((ViewBookCardListenButton) rootView, bookOtherPayMethods);
    }
}
