/*
 * Binds the dialog_blik_another_variant_btn layout, whose root is itself a MaterialButton, so the
 * binding holds only that button and bind looks up no children. inflate creates the view detached,
 * optionally adds it to parent, and then wraps it through bind.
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

public final class DialogBlikAnotherVariantBtnBinding implements ViewBinding {
    @NonNull
    public final MaterialButton rootView;

    public DialogBlikAnotherVariantBtnBinding(@NonNull MaterialButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MaterialButton getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBlikAnotherVariantBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBlikAnotherVariantBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_blik_another_variant_btn, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBlikAnotherVariantBtnBinding bind(@NonNull View rootView) {
        // This is the only check: a null view fails here with a NullPointerException mentioning
        // rootView. A view that is not a MaterialButton fails the cast below instead.
        Objects.requireNonNull(rootView, "rootView");

        return new DialogBlikAnotherVariantBtnBinding((MaterialButton) rootView);
    }
}
