/*
 * Holds only the root RelativeLayout of the fragmen_redirect layout, with no child references.
 * Both inflate overloads inflate that layout and hand the root to bind, which null-checks and
 * casts it.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class FragmenRedirectBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public FragmenRedirectBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmenRedirectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmenRedirectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attachToParent is true, then adds the root to parent itself.
        // A null parent combined with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragmen_redirect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmenRedirectBinding bind(@NonNull View rootView) {
        // With no child lookup that could fail first, this explicit check is what reports a null
        // root. A root of another type fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmenRedirectBinding((RelativeLayout) rootView);
    }
}
