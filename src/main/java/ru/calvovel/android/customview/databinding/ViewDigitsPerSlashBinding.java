/*
 * Binds the three text views of the view_digits_per_slash layout to typed fields under a
 * LinearLayout root. Callers either inflate the layout here or pass an already inflated root to
 * bind. Both routes end in bind, which looks up each child by id in a fixed order and throws,
 * naming the first id it cannot find.
 */
package ru.calvovel.android.customview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.customview.R;

public final class ViewDigitsPerSlashBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvDivider;

    @NonNull
    public final TextView tvFirstDigit;

    @NonNull
    public final TextView tvSecondDigit;

    public ViewDigitsPerSlashBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDivider, @NonNull TextView tvFirstDigit, @NonNull TextView tvSecondDigit) {
        this.rootView = rootView;
        this.tvDivider = tvDivider;
        this.tvFirstDigit = tvFirstDigit;
        this.tvSecondDigit = tvSecondDigit;
    }

    @NonNull
    public static ViewDigitsPerSlashBinding bind(@NonNull View view) {
        // resId is reassigned before each lookup so that on failure it holds the id that was
        // missing. For example, if tvDivider and tvFirstDigit are found but tvSecondDigit is not,
        // the message names tvSecondDigit.
        int resId = R.IdRes2.tvDivider;
        TextView tvDivider = (TextView) ViewBindings.findChildViewById(view, resId);
        if (tvDivider != null) {
            resId = R.IdRes2.tvFirstDigit;
            TextView tvFirstDigit = (TextView) ViewBindings.findChildViewById(view, resId);
            if (tvFirstDigit != null) {
                resId = R.IdRes2.tvSecondDigit;
                TextView tvSecondDigit = (TextView) ViewBindings.findChildViewById(view, resId);
                if (tvSecondDigit != null) {
                    // The root itself is cast, so a root that is not a LinearLayout raises
                    // ClassCastException instead of the missing-view error.
                    return new ViewDigitsPerSlashBinding((LinearLayout) view, tvDivider, tvFirstDigit, tvSecondDigit);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }

    @NonNull
    public static ViewDigitsPerSlashBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewDigitsPerSlashBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so the inflater can derive layout parameters, but attachToRoot is
        // always false here. Attaching is done by addView below only when attachToParent is true,
        // and that call needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.view_digits_per_slash, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
