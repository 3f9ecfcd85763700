/*
 * Inflates or adopts the fragment_redirect layout and holds its root as a RelativeLayout; both
 * inflate overloads finish in bind, so each instance has passed its null check and cast.
 */
package ru.calvovel.android.redirect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.redirect.R;

public final class FragmentRedirectBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    public FragmentRedirectBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FragmentRedirectBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView; a root of another
        // type fails in the cast instead.
        if (rootView != null) {
            return new FragmentRedirectBinding((RelativeLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static FragmentRedirectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRedirectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root, not parent; attaching
        // happens below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_redirect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
