/*
 * Binds the subscription skip list item, whose whole layout is a single TextView. bind therefore
 * only null-checks and casts the root, and both fields point at that view.
 */
package ru.calvovel.android.belverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.belverex.R;

public final class ListItemSubscriptionSkipBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    /**
     * Refers to the same TextView instance as rootView.
     */
    @NonNull
    public final TextView tvSubscriptionSkip;

    public ListItemSubscriptionSkipBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.tvSubscriptionSkip = textView2;
    }

    @NonNull
    public static ListItemSubscriptionSkipBinding bind(@NonNull View view) {
        // A null root is reported as a NullPointerException with the message "rootView". Any
        // non-TextView view fails with ClassCastException on the next line.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) view;
        return new ListItemSubscriptionSkipBinding(textView, textView);
    }

    @NonNull
    public static ListItemSubscriptionSkipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemSubscriptionSkipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The viewGroup provides LayoutParams only. Attaching is explicit, so attachToParent set
        // to true must come with a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.list_item_subscription_skip, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
