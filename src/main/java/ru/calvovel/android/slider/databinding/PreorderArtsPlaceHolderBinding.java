/*
 * Binds preorder_arts__place_holder, a layout made of a single ComposeView that serves as both
 * root and cvSoonInSalesPlaceholder. Inflation and binding follow the same path as the other
 * single-view bindings.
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

public final class PreorderArtsPlaceHolderBinding implements ViewBinding {

    @NonNull
    public final ComposeView root;

    /**
     * The same reference as root, so a change made through either field acts on the one view.
     */
    @NonNull
    public final ComposeView cvSoonInSalesPlaceholder;

    public PreorderArtsPlaceHolderBinding(@NonNull ComposeView root, @NonNull ComposeView cvSoonInSalesPlaceholder) {
        this.root = root;
        this.cvSoonInSalesPlaceholder = cvSoonInSalesPlaceholder;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return this.root;
    }

    /**
     * Throws NullPointerException for null, and ClassCastException when the inflated root is not a
     * ComposeView.
     */
    @NonNull
    public static PreorderArtsPlaceHolderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            ComposeView composeView = (ComposeView)rootView;
            return new PreorderArtsPlaceHolderBinding(composeView, composeView);
        }
    }

    @NonNull
    public static PreorderArtsPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Always inflates with attach false and, if asked, adds the view to parent afterward, which
     * fails with NullPointerException when parent is null.
     */
    @NonNull
    public static PreorderArtsPlaceHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.preorder_arts__place_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
