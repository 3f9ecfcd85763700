/*
 * Binds the fast filter chip layout, whose root is itself a TextView, so rootView and tvFilterChip
 * refer to the same view passed to bind. inflate builds it from list_item_fast_filter_chip and
 * attaches it only when asked.
 */
package ru.calvovel.android.filters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.filters.R;

public final class ListItemFastFilterChipBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView tvFilterChip;

    public ListItemFastFilterChipBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.tvFilterChip = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemFastFilterChipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemFastFilterChipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.list_item_fast_filter_chip, viewGroup, false);
        // With z true, viewGroup must be non-null or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ListItemFastFilterChipBinding bind(@NonNull View view) {
        // A null view fails with NullPointerException("rootView"), and a view that is not a
        // TextView fails the cast with ClassCastException.
        if (view != null) {
            return new ListItemFastFilterChipBinding((TextView) view, (TextView) view);
        }
        throw new NullPointerException("rootView");
    }
}
