/*
 * Holds the TextView that forms the whole item_book_unavailable layout. inflate creates it and
 * bind casts it, with no child lookups and no other state.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.calvovel.android.R;

public final class ItemBookUnavailableBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ItemBookUnavailableBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookUnavailableBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // A view of any type other than TextView throws ClassCastException here instead of
        // producing a binding.
        return new ItemBookUnavailableBinding((TextView) rootView);
    }

    @NonNull
    public static ItemBookUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookUnavailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflated root gets layout params suited to it. Attaching is
        // left to the step below so that the root, not parent, is returned.
        View root = inflater.inflate(R.layout.item_book_unavailable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
