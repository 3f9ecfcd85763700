/*
 * Wraps the root ConstraintLayout of the native-ads list item layout, which exposes no child views
 * by id. The wrapper is built either by inflating that layout or by binding a view that is already
 * inflated.
 */
package ru.calvovel.android.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.advertising.R;

/**
 * A view binding class for views in layout list_item_native_ads.xml.
 */
public final class ListItemNativeAdsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ListItemNativeAdsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the binding is built from the detached view. Passing
        // parent still lets the inflater derive layout params from it. When attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.list_item_native_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemNativeAdsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ListItemNativeAdsBinding((ConstraintLayout) rootView);
    }
}
