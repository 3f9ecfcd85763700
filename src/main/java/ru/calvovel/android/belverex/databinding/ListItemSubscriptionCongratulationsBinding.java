/*
 * Wraps the list_item_subscription_congratulations layout, a single TextView, in a binding that
 * exposes that view both as rootView and as congratulationsText. inflate produces the view and
 * optionally attaches it to a parent, then passes it to bind, which checks and casts it.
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

public final class ListItemSubscriptionCongratulationsBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView congratulationsText;

    public ListItemSubscriptionCongratulationsBinding(@NonNull TextView rootView,
            @NonNull TextView congratulationsText) {
        this.rootView = rootView;
        this.congratulationsText = congratulationsText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSubscriptionCongratulationsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSubscriptionCongratulationsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_subscription_congratulations, parent, false);
        // When attachToParent is true, parent must be non-null; the one-argument inflate passes
        // null and false, leaving the view detached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSubscriptionCongratulationsBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation, so a null argument is caught here and reported as a
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields end up pointing at this same TextView, and the cast fails with
        // ClassCastException for any other root type.
        TextView congratulationsText = (TextView) rootView;

        return new ListItemSubscriptionCongratulationsBinding((TextView) rootView,
                congratulationsText);
    }
}
