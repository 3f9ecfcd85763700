/*
 * Binds the new payment-selection dialog layout, requiring two image views, two plain views and
 * the payment types list. bind looks each one up in a fixed order and stops at the first one
 * missing. The exception then names that view's id.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.checkout.R;

public final class DialogSelectPaymentsNewBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final View ivShadow;
    @NonNull
    public final View ivTop;
    @NonNull
    public final RecyclerView rvPaymentTypesList;
    @NonNull
    public final View rootView;

    /**
     * The root is kept as a plain View, so this binding makes no assumption about the root's
     * layout class.
     */
    public DialogSelectPaymentsNewBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull View view2, @NonNull View view3, @NonNull RecyclerView recyclerView) {
        this.rootView = view;
        this.ivBack = imageView;
        this.ivClose = imageView2;
        this.ivShadow = view2;
        this.ivTop = view3;
        this.rvPaymentTypesList = recyclerView;
    }

    @NonNull
    public static DialogSelectPaymentsNewBinding bind(@NonNull View view) {
        // These are declared ahead because they are assigned inside the combined condition below.
        View findChildViewById;
        View findChildViewById2;
        int i = R.id.ivBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.ivClose;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            // i is reassigned inside the condition before each lookup. On failure it holds the id
            // that was missing: if ivShadow is absent, evaluation stops there with i equal to
            // R.id.ivShadow, and ivTop is never searched.
            if (imageView2 != null && (findChildViewById = ViewBindings.findChildViewById(view, (i = R.id.ivShadow))) != null && (findChildViewById2 = ViewBindings.findChildViewById(view, (i = R.id.ivTop))) != null) {
                i = R.id.rvPaymentTypesList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    return new DialogSelectPaymentsNewBinding(view, imageView, imageView2, findChildViewById, findChildViewById2, recyclerView);
                }
            }
        }
        // Every failed check falls through to this single throw, and i names the first missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogSelectPaymentsNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogSelectPaymentsNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated detached and attached to viewGroup only when z is true, which then
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.dialog_select_payments_new, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
