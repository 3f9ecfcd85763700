/*
 * Binds the subscription policy list item layout, a FrameLayout root holding a checkbox view and a
 * text view, to typed fields. Both inflate overloads end in bind, which looks up each required
 * child by id and fails fast if one is absent. getRoot returns the FrameLayout for the caller to
 * place in its hierarchy.
 */
package ru.calvovel.android.belverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.belverex.R;

public final class ListItemSubscriptionPolicyBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * Typed as a plain View, so code that needs checkbox methods must cast it.
     */
    @NonNull
    public final View subscriptionPolicyCheckBox;

    @NonNull
    public final TextView subscriptionPolicyText;

    public ListItemSubscriptionPolicyBinding(@NonNull FrameLayout frameLayout, @NonNull View view, @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.subscriptionPolicyCheckBox = view;
        this.subscriptionPolicyText = textView;
    }

    @NonNull
    public static ListItemSubscriptionPolicyBinding bind(@NonNull View rootView) {
        int i = R.id.subscriptionPolicyCheckBox;
        View viewFindChildViewById = ViewBindings.findChildViewById(rootView, i);
        if (viewFindChildViewById != null) {
            i = R.id.subscriptionPolicyText;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                return new ListItemSubscriptionPolicyBinding((FrameLayout) rootView, viewFindChildViewById, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ListItemSubscriptionPolicyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemSubscriptionPolicyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that its LayoutParams are generated for the new view, while
        // attachToRoot stays false. Attaching happens explicitly below, so attachToParent set to
        // true needs a non-null parent.
        View viewInflate = layoutInflater.inflate(R.layout.list_item_subscription_policy, parent, false);
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
