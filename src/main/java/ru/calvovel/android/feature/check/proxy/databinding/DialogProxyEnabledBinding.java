/*
 * Wraps the dialog_proxy_enabled layout in a view binding. The layout's root must be a
 * ComposeView. Both inflate overloads end in bind, which casts that root and stores it as the
 * single field that getRoot returns.
 */
package ru.calvovel.android.feature.check.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.feature.check.proxy.R;

public final class DialogProxyEnabledBinding implements ViewBinding {

    @NonNull
    public final ComposeView rootView;

    public DialogProxyEnabledBinding(@NonNull final ComposeView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProxyEnabledBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProxyEnabledBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is passed with attach set to false, so it only supplies layout parameters and
        // the returned view is the inflated root, not the parent. Attaching is done by hand below
        // when asked.
        final View root = inflater.inflate(R.layout.dialog_proxy_enabled, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogProxyEnabledBinding bind(@NonNull final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type fails here with a ClassCastException.
        return new DialogProxyEnabledBinding((ComposeView) rootView);
    }

}
