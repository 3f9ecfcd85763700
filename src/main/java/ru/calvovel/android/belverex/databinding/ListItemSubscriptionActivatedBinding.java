/*
 * Wraps the list_item_subscription_activated layout, whose root is a single TextView, in a
 * binding; inflate creates the view and passes it to bind, which casts it and exposes it twice, as
 * rootView and as activatedText.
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

public final class ListItemSubscriptionActivatedBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView activatedText;

    public ListItemSubscriptionActivatedBinding(@NonNull TextView rootView,
            @NonNull TextView activatedText) {
        this.rootView = rootView;
        this.activatedText = activatedText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSubscriptionActivatedBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSubscriptionActivatedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_subscription_activated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSubscriptionActivatedBinding bind(@NonNull View rootView) {
        // @NonNull is not checked at run time, so this explicit check turns a null argument into a
        // NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The text view is the root itself, so both fields refer to one object; a root that is not
        // a TextView makes this cast throw ClassCastException.
        TextView activatedText = (TextView) rootView;

        return new ListItemSubscriptionActivatedBinding((TextView) rootView, activatedText);
    }
}
