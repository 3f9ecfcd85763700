/*
 * Binds the filter chip row layout. inflate builds the tree from list_item_filter_chip, and bind
 * casts the root to ConstraintLayout and then finds the close icon, chip icon and title by ID. It
 * throws a NullPointerException naming the first absent child. The root is stored as both rootView
 * and filterChipListItem.
 */
package ru.calvovel.android.filters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.filters.R;

public final class ListItemFilterChipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout filterChipListItem;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivFilterChipIcon;
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvFilterChipTitle;

    /**
     * The argument order differs from the field order: the two ImageViews come first (close, then
     * chip icon), then the title, and the last two parameters both receive the root layout.
     */
    public ListItemFilterChipBinding(@NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.filterChipListItem = constraintLayout2;
        this.ivClose = imageView;
        this.ivFilterChipIcon = imageView2;
        this.tvFilterChipTitle = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemFilterChipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemFilterChipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.list_item_filter_chip, viewGroup, false);
        // With z true, viewGroup must be non-null or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ListItemFilterChipBinding bind(@NonNull View view) {
        int i;
        // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even if all children exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Checked in order ivClose, ivFilterChipIcon, tvFilterChipTitle. For example, with both
        // icons missing, only ivClose is reported.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
        if (imageView != null) {
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivFilterChipIcon);
            if (imageView2 != null) {
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvFilterChipTitle);
                if (textView != null) {
                    return new ListItemFilterChipBinding(imageView, imageView2, textView, constraintLayout, constraintLayout);
                }
                i = R.id.tvFilterChipTitle;
            } else {
                i = R.id.ivFilterChipIcon;
            }
        } else {
            i = R.id.ivClose;
        }
        // The exception message carries the resolved resource name of the missing ID from i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
