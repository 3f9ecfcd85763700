/*
 * Gives typed access to the views of the dialog_subscription_skip layout, a FrameLayout containing
 * applySkip and cancelSkip buttons and a closeSkipDialog image. A caller either inflates through
 * one of the inflate overloads or passes an existing root to bind; both routes build the instance
 * only after every child is found.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.subscription.R;

public final class DialogSubscriptionSkipBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MaterialButton applySkip;

    @NonNull
    public final MaterialButton cancelSkip;

    @NonNull
    public final ImageView closeSkipDialog;

    public DialogSubscriptionSkipBinding(@NonNull FrameLayout rootView,
                                         @NonNull MaterialButton applySkip,
                                         @NonNull MaterialButton cancelSkip,
                                         @NonNull ImageView closeSkipDialog) {
        this.rootView = rootView;
        this.applySkip = applySkip;
        this.cancelSkip = cancelSkip;
        this.closeSkipDialog = closeSkipDialog;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSubscriptionSkipBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the new tree has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSubscriptionSkipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_subscription_skip, parent, false);
        // Attachment is separate from inflation, so bind receives the layout's own root rather
        // than the parent; calling with true and a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSubscriptionSkipBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup jumps past the constructor call to the code after the block, with id
        // holding the id that was not found.
        missingId:
        {
            id = R.id.applySkip;
            MaterialButton applySkip = rootView.findViewById(id);
            if (applySkip == null) {
                break missingId;
            }

            id = R.id.cancelSkip;
            MaterialButton cancelSkip = rootView.findViewById(id);
            if (cancelSkip == null) {
                break missingId;
            }

            id = R.id.closeSkipDialog;
            ImageView closeSkipDialog = rootView.findViewById(id);
            if (closeSkipDialog == null) {
                break missingId;
            }

            // A root that is not a FrameLayout makes this cast throw ClassCastException instead of
            // the missing-view error.
            return new DialogSubscriptionSkipBinding((FrameLayout) rootView, applySkip, cancelSkip,
                    closeSkipDialog);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
