/*
 * Wraps a layout whose root is a MaterialButton and exposes only that root, through rootView and
 * getRoot. inflate creates the button and hands it to bind, which checks for null and casts it.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class ItemBookSubscribeOnReleaseBinding implements ViewBinding {
    @NonNull
    public final MaterialButton rootView;

    public ItemBookSubscribeOnReleaseBinding(@NonNull MaterialButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MaterialButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookSubscribeOnReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookSubscribeOnReleaseBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; the add below runs when attachToParent is true,
        // which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_book_subscribe_on_release, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookSubscribeOnReleaseBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a MaterialButton; no child lookups are
        // made.
        return new ItemBookSubscribeOnReleaseBinding((MaterialButton) rootView);
    }
}
