/*
 * Binds a placeholder layout whose only referenced view is its LinearLayout root, so binding does
 * no child lookups and cannot fail for a missing view.
 */
package ru.calvovel.android.slider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.slider.R;

public final class StoreBookListPlaceholderWithoutAnimationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public StoreBookListPlaceholderWithoutAnimationBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreBookListPlaceholderWithoutAnimationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreBookListPlaceholderWithoutAnimationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches with addView only on request, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.store_book_list_placeholder_without_animation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreBookListPlaceholderWithoutAnimationBinding bind(@NonNull View rootView) {
        // Checked explicitly because the annotation is not enforced at runtime; without it,
        // casting null succeeds and a holder with a null root would be returned.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException.
        return new StoreBookListPlaceholderWithoutAnimationBinding((LinearLayout) rootView);
    }
}
