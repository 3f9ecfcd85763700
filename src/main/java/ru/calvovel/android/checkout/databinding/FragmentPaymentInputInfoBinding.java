/*
 * Binds the payment input info screen layout, a CoordinatorLayout root holding an app bar, a
 * progress overlay with its text, a toolbar and a list. bind searches the required children one by
 * one and throws on the first one not found. The root itself is reused as paymentRootLayout, so
 * the root must be a CoordinatorLayout.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.calvovel.android.checkout.R;

public final class FragmentPaymentInputInfoBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final FrameLayout paymentProgress;
    @NonNull
    public final CoordinatorLayout paymentRootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvPaymentProgress;

    public FragmentPaymentInputInfoBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameLayout, @NonNull CoordinatorLayout coordinatorLayout2, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView textView) {
        this.rootView = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.paymentProgress = frameLayout;
        this.paymentRootLayout = coordinatorLayout2;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvPaymentProgress = textView;
    }

    @NonNull
    public static FragmentPaymentInputInfoBinding bind(@NonNull View view) {
        // Lookups run in the order appBarLayout, paymentProgress, recyclerView, toolbar,
        // tvPaymentProgress, and i tracks the id being searched.
        int i = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            i = R.id.paymentProgress;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
                // The root is cast here, not looked up by id, and it serves as both rootView and
                // paymentRootLayout; a different root class throws ClassCastException.
                CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) view;
                i = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                    if (toolbar != null) {
                        i = R.id.tvPaymentProgress;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            // coordinatorLayout2 is passed twice on purpose, once as the root and
                            // once as paymentRootLayout.
                            return new FragmentPaymentInputInfoBinding(coordinatorLayout2, appBarLayout, frameLayout, coordinatorLayout2, recyclerView, toolbar, textView);
                        }
                    }
                }
            }
        }
        // i still holds the id of the first lookup that returned null. For example, a missing
        // toolbar yields a message naming R.id.toolbar, even when tvPaymentProgress is also
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentPaymentInputInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with attach false gives a detached view sized only by its own layout
        // attributes.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPaymentInputInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated with attach false so the parent's layout params still apply, and it
        // is attached only when z is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_payment_input_info, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
