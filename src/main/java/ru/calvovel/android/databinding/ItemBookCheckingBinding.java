/*
 * Wraps a layout whose sole view is a ProgressBar, exposed both as rootView and as
 * bookCheckingPogress. inflate turns the layout into that view, and bind checks it for null and
 * casts it, so both fields point at one object.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ItemBookCheckingBinding implements ViewBinding {
    @NonNull
    public final ProgressBar rootView;

    @NonNull
    public final ProgressBar bookCheckingPogress;

    public ItemBookCheckingBinding(@NonNull ProgressBar rootView,
            @NonNull ProgressBar bookCheckingPogress) {
        this.rootView = rootView;
        this.bookCheckingPogress = bookCheckingPogress;
    }

    @Override
    @NonNull
    public ProgressBar getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookCheckingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookCheckingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, since addView is then called on
        // it.
        View root = inflater.inflate(R.layout.item_book_checking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookCheckingBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a ProgressBar fails this cast with ClassCastException.
        ProgressBar bookCheckingPogress = (ProgressBar) rootView;

        return new ItemBookCheckingBinding((ProgressBar) rootView, bookCheckingPogress);
    }
}
