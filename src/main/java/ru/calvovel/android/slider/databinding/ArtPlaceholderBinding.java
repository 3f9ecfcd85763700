/*
 * Binds the art_placeholder layout, whose root is a LinearLayoutCompat with no other referenced
 * views. Both inflate overloads end in bind, which checks and casts the root.
 */
package ru.calvovel.android.slider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.slider.R;

public final class ArtPlaceholderBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    public ArtPlaceholderBinding(@NonNull LinearLayoutCompat root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.root;
    }

    /**
     * Throws NullPointerException naming rootView when it is null, and ClassCastException if the
     * view is not a LinearLayoutCompat.
     */
    @NonNull
    public static ArtPlaceholderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            return new ArtPlaceholderBinding((LinearLayoutCompat)rootView);
        }
    }

    @NonNull
    public static ArtPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Inflates without attaching so the parent's layout params still apply, then adds the view
     * itself; attachToParent true with a null parent throws NullPointerException.
     */
    @NonNull
    public static ArtPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.art_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
