/*
 * Wraps dialog_blik_choose_btn, a layout made of a single MaterialButton, so the binding carries
 * no child views and bind only checks and casts the root. Both inflate overloads create the button
 * detached and then hand it to bind.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import ru.calvovel.android.R;

public final class DialogBlikChooseBtnBinding implements ViewBinding {
    @NonNull
    public final MaterialButton rootView;

    public DialogBlikChooseBtnBinding(@NonNull MaterialButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MaterialButton getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBlikChooseBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBlikChooseBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The button is inflated detached even when attachToParent is true. A given parent only
        // sets its layout params before addView attaches it.
        View root = inflater.inflate(R.layout.dialog_blik_choose_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBlikChooseBtnBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // Throws ClassCastException if the supplied view is not a MaterialButton. No id lookup
        // happens here, so no missing-view case exists.
        return new DialogBlikChooseBtnBinding((MaterialButton) rootView);
    }
}
