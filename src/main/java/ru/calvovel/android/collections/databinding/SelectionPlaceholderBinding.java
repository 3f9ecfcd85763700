/*
 * Binds the selection_placeholder layout to a typed handle that holds only its LinearLayoutCompat
 * root. Callers either use an inflate overload or call bind on an existing view, and both paths
 * end in the cast in bind.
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

public final class SelectionPlaceholderBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    public SelectionPlaceholderBinding(@NonNull LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectionPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectionPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root. When attachToParent is
        // true the parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.selection_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectionPlaceholderBinding bind(@NonNull View rootView) {
        // A null root is rejected by name before the cast can run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SelectionPlaceholderBinding((LinearLayoutCompat) rootView);
    }
}
