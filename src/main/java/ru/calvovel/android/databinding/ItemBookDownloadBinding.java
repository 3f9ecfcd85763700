/*
 * Wraps a layout made of a single ViewBookCardListenButton, reachable as both rootView and
 * bookDownload. inflate builds that view, and bind null-checks and casts it; no id lookups are
 * needed because the root is the only view.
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

public final class ItemBookDownloadBinding implements ViewBinding {
    @NonNull
    public final ViewBookCardListenButton rootView;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final ViewBookCardListenButton bookDownload;

    public ItemBookDownloadBinding(@NonNull ViewBookCardListenButton rootView,
            @NonNull ViewBookCardListenButton bookDownload) {
        this.rootView = rootView;
        this.bookDownload = bookDownload;
    }

    @Override
    @NonNull
    public ViewBookCardListenButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout params; the addView below
        // attaches the root when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_book_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookDownloadBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is any other view type.
        ViewBookCardListenButton bookDownload = (ViewBookCardListenButton) rootView;

        return new ItemBookDownloadBinding((ViewBookCardListenButton) rootView, bookDownload);
    }
}
