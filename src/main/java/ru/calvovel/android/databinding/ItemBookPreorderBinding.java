/*
 * Wraps a layout whose only view is the root ViewBookCardListenButton. inflate turns the layout
 * resource into that view and delegates to bind, which validates it and stores it twice, as
 * rootView and as bookPreorder.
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

public final class ItemBookPreorderBinding implements ViewBinding {
    @NonNull
    public final ViewBookCardListenButton rootView;

    /**
     * Alias of rootView; bind assigns the same instance to both fields.
     */
    @NonNull
    public final ViewBookCardListenButton bookPreorder;

    public ItemBookPreorderBinding(@NonNull ViewBookCardListenButton rootView,
                                   @NonNull ViewBookCardListenButton bookPreorder) {
        this.rootView = rootView;
        this.bookPreorder = bookPreorder;
    }

    @Override
    @NonNull
    public ViewBookCardListenButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookPreorderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookPreorderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument defers attaching to the explicit addView below, while parent is still
        // used for layout params.
        View root = inflater.inflate(R.layout.item_book_preorder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookPreorderBinding bind(@NonNull View rootView) {
        // Despite the @NonNull annotation, a null from a caller is checked here and reported as a
        // NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ViewBookCardListenButton bookPreorder = (ViewBookCardListenButton) rootView;

        return new ItemBookPreorderBinding((ViewBookCardListenButton) rootView, bookPreorder);
    }
}
