/*
 * Wraps the selection_item_placeholder layout, whose root must be a LinearLayoutCompat and which
 * exposes no child views. inflate creates the view, attaches it to the parent when asked, and
 * passes it to bind, which only checks for null and casts the root.
 */
package ru.calvovel.android.collections.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.collections.R;

public final class SelectionItemPlaceholderBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    public SelectionItemPlaceholderBinding(@NonNull LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectionItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectionItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The parent only resolves layout params here. Attaching happens below, so the inflater
        // returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.selection_item_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectionItemPlaceholderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated or supplied root is not a LinearLayoutCompat.
        return new SelectionItemPlaceholderBinding((LinearLayoutCompat) rootView);
    }
}
