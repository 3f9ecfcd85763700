/*
 * Binds the switcher row layout. inflate builds the tree from list_item_filters_switcher, and bind
 * finds the switch and its subtitle by ID before wrapping the root ConstraintLayout. A missing
 * child raises a NullPointerException naming the first ID not found, switchFilter checked before
 * tvSwitchSubtitle.
 */
package ru.calvovel.android.filters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.filters.R;

public final class ListItemFiltersSwitcherBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SwitchCompat switchFilter;

    @NonNull
    public final TextView tvSwitchSubtitle;

    public ListItemFiltersSwitcherBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SwitchCompat switchCompat, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.switchFilter = switchCompat;
        this.tvSwitchSubtitle = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemFiltersSwitcherBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemFiltersSwitcherBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.list_item_filters_switcher, viewGroup, false);
        // With z true, viewGroup must be non-null or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ListItemFiltersSwitcherBinding bind(@NonNull View view) {
        // Receives the ID of whichever child lookup failed first.
        int i;
        SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.switchFilter);
        if (switchCompat != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvSwitchSubtitle);
            if (textView != null) {
                // The root is cast only after both children are found, so a non-ConstraintLayout
                // root surfaces as ClassCastException here, while missing children are still
                // reported first.
                return new ListItemFiltersSwitcherBinding((ConstraintLayout) view, switchCompat, textView);
            }
            i = R.id.tvSwitchSubtitle;
        } else {
            i = R.id.switchFilter;
        }
        // For example, if the switch is present but the subtitle is not, i is tvSwitchSubtitle and
        // its resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
