/*
 * Provides typed access to a layout whose root is a ViewBookCardListenButton, held as both
 * rootView and bookLoading. inflate creates the view, adds it to parent when asked, and calls
 * bind, which null-checks and casts without searching for children.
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
 * ViewBinding of R.layout.item_book_loading
 */
public final class ItemBookLoadingBinding implements ViewBinding {
    @NonNull
    public final ViewBookCardListenButton rootView;

    @NonNull
    public final ViewBookCardListenButton bookLoading;

    public ItemBookLoadingBinding(@NonNull ViewBookCardListenButton rootView,
                                   @NonNull ViewBookCardListenButton bookLoading) {
        this.rootView = rootView;
        this.bookLoading = bookLoading;
    }

    @Override
    @NonNull
    public ViewBookCardListenButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is inflated with no container-derived layout params and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_book_loading, parent, false);
        // Reached only when attachToParent is true; parent must then be non-null, since the
        // inflater itself never attaches.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookLoadingBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the button, so the cast stands in for a child lookup and throws
        // ClassCastException on a different root type.
        ViewBookCardListenButton bookLoading = (ViewBookCardListenButton) rootView;

        return new ItemBookLoadingBinding((ViewBookCardListenButton) rootView, bookLoading);
    }
}
