/*
 * Binds the checkout fragment layout, which consists of one FrameLayout. That frame is both the
 * binding root and fragmentCheckoutRoot, so bind needs no child lookup and fails only on a null
 * view.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.checkout.R;

public final class FragmentCheckoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout fragmentCheckoutRoot;
    @NonNull
    public final FrameLayout rootView;

    public FragmentCheckoutBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.fragmentCheckoutRoot = frameLayout2;
    }

    @NonNull
    public static FragmentCheckoutBinding bind(@NonNull View view) {
        // No id lookup happens, so a null view is the only failure case; a non-FrameLayout view
        // would instead fail the cast.
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            // The same object fills both fields because the layout's root itself carries
            // fragmentCheckoutRoot.
            return new FragmentCheckoutBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated detached, and the inflated root is added to viewGroup only when z
        // is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_checkout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
