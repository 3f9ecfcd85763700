/*
 * Binds the divider row, which consists only of a root FrameLayout inflated from
 * list_item_filter_divider. bind just wraps the view with no child lookups.
 */
package ru.calvovel.android.filters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.filters.R;

public final class ListItemFilterDividerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ListItemFilterDividerBinding(@NonNull FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemFilterDividerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemFilterDividerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.list_item_filter_divider, viewGroup, false);
        // With z true, viewGroup must be non-null or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ListItemFilterDividerBinding bind(@NonNull View view) {
        // A null view fails with NullPointerException("rootView"), and a root that is not a
        // FrameLayout fails the cast with ClassCastException.
        if (view != null) {
            return new ListItemFilterDividerBinding((FrameLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
