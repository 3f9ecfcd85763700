/*
 * Wraps a layout whose root is the single view of interest, a TextView, so the binding holds no
 * child references and bind makes no id lookups. inflate builds the view from item_error_tooltip
 * and passes it to bind.
 */
package ru.calvovel.android.belverex.cancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.belverex.cancel.R;

public final class ItemErrorTooltipBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ItemErrorTooltipBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemErrorTooltipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemErrorTooltipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since the view is added to it by hand.
        View root = inflater.inflate(R.layout.item_error_tooltip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemErrorTooltipBinding bind(@NonNull View rootView) {
        // Checked at run time despite @NonNull, as Java callers can still pass null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a TextView.
        return new ItemErrorTooltipBinding((TextView) rootView);
    }
}
