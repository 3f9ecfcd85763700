/*
 * Gives typed, final references to the views of the item_input_topup_sum layout, whose root must
 * be a ConstraintLayout. The inflate overloads build the layout and hand its root to bind. bind
 * looks up six children by id and requires all of them, so every field is non-null after a
 * successful bind. The first lookup that fails stops bind with a NullPointerException naming that
 * id.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.checkout.R;

public final class ItemInputTopupSumBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final EditText etSum;

    /**
     * Typed only as View, so bind accepts any view class under the outline id, and only View
     * methods are available through this field.
     */
    @NonNull
    public final android.view.View outline;

    /**
     * Holds only the RecyclerView itself; bind sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvSumVariants;

    @NonNull
    public final TextView tvSymbol;

    @NonNull
    public final TextView tvTitle;

    public ItemInputTopupSumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorTextView,
                                    @NonNull EditText etSum, @NonNull android.view.View outline,
                                    @NonNull RecyclerView rvSumVariants, @NonNull TextView tvSymbol,
                                    @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.errorTextView = errorTextView;
        this.etSum = etSum;
        this.outline = outline;
        this.rvSumVariants = rvSumVariants;
        this.tvSymbol = tvSymbol;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInputTopupSumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInputTopupSumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflates unattached and adds the root by hand, so bind always receives the layout's root
        // rather than the parent.
        android.view.View root = inflater.inflate(R.layout.item_input_topup_sum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInputTopupSumBinding bind(@NonNull android.view.View rootView) {
        int id;
        // Lookups run in the order errorTextView, etSum, outline, rvSumVariants, tvSymbol,
        // tvTitle. If etSum and tvTitle are both missing, the message names etSum, the earlier
        // one.
        missingId: {
            id = R.ViewId.errorTextView;
            TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorTextView == null) {
                break missingId;
            }

            id = R.ViewId.etSum;
            EditText etSum = ViewBindings.findChildViewById(rootView, id);
            if (etSum == null) {
                break missingId;
            }

            id = R.ViewId.outline;
            android.view.View outline = ViewBindings.findChildViewById(rootView, id);
            if (outline == null) {
                break missingId;
            }

            id = R.ViewId.rvSumVariants;
            RecyclerView rvSumVariants = ViewBindings.findChildViewById(rootView, id);
            if (rvSumVariants == null) {
                break missingId;
            }

            id = R.ViewId.tvSymbol;
            TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvSymbol == null) {
                break missingId;
            }

            id = R.ViewId.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all six lookups succeed, so a root of the wrong type
            // throws ClassCastException here and never the missing-view error.
            return new ItemInputTopupSumBinding((ConstraintLayout) rootView, errorTextView, etSum, outline,
                    rvSumVariants, tvSymbol, tvTitle);
        }
        // Reached only through a break. id still holds the failed lookup's id, which
        // getResourceName expands into a package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
