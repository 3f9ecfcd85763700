/*
 * Binds a layout made of a single ViewBookCardListenButton at its root, so bookListen and getRoot
 * return the same view. Both inflate overloads route through bind, which rejects null with a
 * NullPointerException and otherwise casts the root.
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
 * ViewBinding of R.layout.item_book_listen
 */
public final class ItemBookListenBinding implements ViewBinding {
    @NonNull
    public final ViewBookCardListenButton rootView;

    /**
     * Identical to rootView; bind stores the one cast view in both fields.
     */
    @NonNull
    public final ViewBookCardListenButton bookListen;

    public ItemBookListenBinding(@NonNull ViewBookCardListenButton rootView,
                                  @NonNull ViewBookCardListenButton bookListen) {
        this.rootView = rootView;
        this.bookListen = bookListen;
    }

    @Override
    @NonNull
    public ViewBookCardListenButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookListenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookListenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps attaching under this method's control: parent lends layout params,
        // and addView attaches only on request, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_book_listen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookListenBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This cast is the sole check of the layout's shape; any other root type throws
        // ClassCastException.
        ViewBookCardListenButton bookListen = (ViewBookCardListenButton) rootView;

        return new ItemBookListenBinding((ViewBookCardListenButton) rootView, bookListen);
    }
}
