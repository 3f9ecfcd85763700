/*
 * Wraps a layout whose root is itself an AppCompatCheckBox, so the binding is only that one view.
 * inflate builds it from item_interview_reason, and bind checks it for null and casts it, with no
 * child lookups.
 */
package ru.calvovel.android.belverex.cancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.belverex.cancel.R;

public final class ItemInterviewReasonBinding implements ViewBinding {
    @NonNull
    public final AppCompatCheckBox rootView;

    public ItemInterviewReasonBinding(@NonNull AppCompatCheckBox rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatCheckBox getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInterviewReasonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no layout params derived from a
        // parent are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInterviewReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it; attaching by hand needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_interview_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInterviewReasonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type fails here with ClassCastException.
        return new ItemInterviewReasonBinding((AppCompatCheckBox) rootView);
    }
}
