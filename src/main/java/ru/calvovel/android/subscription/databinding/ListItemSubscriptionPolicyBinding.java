/*
 * Binds a policy list item made of a frame root with two children, subscriptionPolicyCheckBox and
 * subscriptionPolicyText. inflate produces the layout and passes it to bind, which looks up both
 * children by id. If a child is missing, bind throws a NullPointerException carrying the resource
 * name of the first missing one. subscriptionPolicyCheckBox is held only as a plain View, so
 * type-specific calls need a cast by the caller.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.subscription.R;

public final class ListItemSubscriptionPolicyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View subscriptionPolicyCheckBox;

    @NonNull
    public final TextView subscriptionPolicyText;

    public ListItemSubscriptionPolicyBinding(
            @NonNull FrameLayout rootView,
            @NonNull View subscriptionPolicyCheckBox,
            @NonNull TextView subscriptionPolicyText
    ) {
        this.rootView = rootView;
        this.subscriptionPolicyCheckBox = subscriptionPolicyCheckBox;
        this.subscriptionPolicyText = subscriptionPolicyText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSubscriptionPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSubscriptionPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in the inflater call, so bind receives the item root. Attachment
        // happens in the next step, only when requested.
        View root = inflater.inflate(R.layout.list_item_subscription_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSubscriptionPolicyBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still set
        int id;
        missingId:
        {
            // Checked before the text view, so if both are absent the message names
            // subscriptionPolicyCheckBox.
            id = R.id.subscriptionPolicyCheckBox;
            View subscriptionPolicyCheckBox = rootView.findViewById(id);
            if (subscriptionPolicyCheckBox == null) {
                break missingId;
            }

            id = R.id.subscriptionPolicyText;
            TextView subscriptionPolicyText = rootView.findViewById(id);
            if (subscriptionPolicyText == null) {
                break missingId;
            }

            // Runs only after both children were found. The root cast throws ClassCastException if
            // the layout's root is not a FrameLayout.
            return new ListItemSubscriptionPolicyBinding((FrameLayout) rootView,
                    subscriptionPolicyCheckBox, subscriptionPolicyText);
        }
        // Resolves the id left by the break into its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
