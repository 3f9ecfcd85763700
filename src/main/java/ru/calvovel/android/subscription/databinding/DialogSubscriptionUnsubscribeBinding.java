/*
 * Connects the dialog_subscription_unsubscribe layout to code through final fields for its
 * FrameLayout root, applyUnsubscribe and cancelUnsubscribe buttons, closeUnsubscribeDialog image
 * and unsubscribeText label. Both inflate overloads finish in bind, which is also the entry point
 * for an already inflated root. bind checks the four children one after another and constructs the
 * binding only when none is missing; otherwise it throws.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.subscription.R;

public final class DialogSubscriptionUnsubscribeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MaterialButton applyUnsubscribe;

    @NonNull
    public final MaterialButton cancelUnsubscribe;

    @NonNull
    public final ImageView closeUnsubscribeDialog;

    @NonNull
    public final TextView unsubscribeText;

    public DialogSubscriptionUnsubscribeBinding(@NonNull FrameLayout rootView,
                                                @NonNull MaterialButton applyUnsubscribe,
                                                @NonNull MaterialButton cancelUnsubscribe,
                                                @NonNull ImageView closeUnsubscribeDialog,
                                                @NonNull TextView unsubscribeText) {
        this.rootView = rootView;
        this.applyUnsubscribe = applyUnsubscribe;
        this.cancelUnsubscribe = cancelUnsubscribe;
        this.closeUnsubscribeDialog = closeUnsubscribeDialog;
        this.unsubscribeText = unsubscribeText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSubscriptionUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSubscriptionUnsubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the returned view the dialog's own root, which bind needs; if
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_subscription_unsubscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSubscriptionUnsubscribeBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is applyUnsubscribe, cancelUnsubscribe, closeUnsubscribeDialog,
        // unsubscribeText; the first null breaks out, so with only unsubscribeText absent all
        // three earlier finds succeed and id ends as R.id.unsubscribeText.
        missingId:
        {
            id = R.id.applyUnsubscribe;
            MaterialButton applyUnsubscribe = rootView.findViewById(id);
            if (applyUnsubscribe == null) {
                break missingId;
            }

            id = R.id.cancelUnsubscribe;
            MaterialButton cancelUnsubscribe = rootView.findViewById(id);
            if (cancelUnsubscribe == null) {
                break missingId;
            }

            id = R.id.closeUnsubscribeDialog;
            ImageView closeUnsubscribeDialog = rootView.findViewById(id);
            if (closeUnsubscribeDialog == null) {
                break missingId;
            }

            id = R.id.unsubscribeText;
            TextView unsubscribeText = rootView.findViewById(id);
            if (unsubscribeText == null) {
                break missingId;
            }

            // Requires rootView to be a FrameLayout, or the cast fails.
            return new DialogSubscriptionUnsubscribeBinding((FrameLayout) rootView, applyUnsubscribe,
                    cancelUnsubscribe, closeUnsubscribeDialog, unsubscribeText);
        }
        // The id left by the failed lookup is resolved to its resource name; the exception type is
        // NullPointerException even though no null is dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
