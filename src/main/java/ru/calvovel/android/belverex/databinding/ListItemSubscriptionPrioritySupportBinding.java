/*
 * Binds the priority support list item, a CardView root that contains one title TextView. inflate
 * creates the view from the layout, optionally adds it to a parent, and then calls bind, which
 * resolves the title by id. A missing title is reported by its resource name rather than producing
 * a half-filled binding.
 */
package ru.calvovel.android.belverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.belverex.R;

public final class ListItemSubscriptionPrioritySupportBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView tvSubscriptionPrioritySupportTitle;

    public ListItemSubscriptionPrioritySupportBinding(@NonNull CardView cardView, @NonNull TextView textView) {
        this.rootView = cardView;
        this.tvSubscriptionPrioritySupportTitle = textView;
    }

    @NonNull
    public static ListItemSubscriptionPrioritySupportBinding bind(@NonNull View rootView) {
        int i = R.id.tvSubscriptionPrioritySupportTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            return new ListItemSubscriptionPrioritySupportBinding((CardView) rootView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ListItemSubscriptionPrioritySupportBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemSubscriptionPrioritySupportBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for LayoutParams without attaching. attachToParent set to
        // true then calls addView, so it needs a non-null parent.
        View viewInflate = layoutInflater.inflate(R.layout.list_item_subscription_priority_support, parent, false);
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }
}
