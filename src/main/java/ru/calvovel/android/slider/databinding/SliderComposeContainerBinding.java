/*
 * Binds slider_compose_container, a layout whose root is a ComposeView also exposed as
 * composeContainer. Callers can reach the view through either field, since both hold one instance,
 * and bind is the common end of both inflate overloads.
 */
package ru.calvovel.android.slider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.slider.R;

public final class SliderComposeContainerBinding implements ViewBinding {

    @NonNull
    public final ComposeView root;

    @NonNull
    public final ComposeView composeContainer;

    public SliderComposeContainerBinding(@NonNull ComposeView root, @NonNull ComposeView composeContainer) {
        this.root = root;
        this.composeContainer = composeContainer;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return this.root;
    }

    /**
     * Throws NullPointerException for a null rootView, and ClassCastException if the layout's root
     * is not a ComposeView.
     */
    @NonNull
    public static SliderComposeContainerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            ComposeView composeView = (ComposeView)rootView;
            return new SliderComposeContainerBinding(composeView, composeView);
        }
    }

    @NonNull
    public static SliderComposeContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Inflation keeps attach false so the parent's layout params apply, then adds the view to
     * parent only on request; a null parent with attachToParent true throws NullPointerException.
     */
    @NonNull
    public static SliderComposeContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.slider_compose_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
