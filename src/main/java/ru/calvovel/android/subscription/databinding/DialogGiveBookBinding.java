/*
 * Wraps the dialog_give_book layout: a FrameLayout root holding apply and cancel MaterialButtons,
 * a close ImageView and a title TextView, exposed as final fields. inflate creates the view tree
 * and delegates to bind, which resolves the four children by id in declaration order and either
 * returns the binding or fails with the missing id.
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

public final class DialogGiveBookBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MaterialButton applyGive;

    @NonNull
    public final MaterialButton cancelGive;

    @NonNull
    public final ImageView closeGiveDialog;

    @NonNull
    public final TextView giveTitle;

    public DialogGiveBookBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton applyGive,
                                 @NonNull MaterialButton cancelGive, @NonNull ImageView closeGiveDialog,
                                 @NonNull TextView giveTitle) {
        this.rootView = rootView;
        this.applyGive = applyGive;
        this.cancelGive = cancelGive;
        this.closeGiveDialog = closeGiveDialog;
        this.giveTitle = giveTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGiveBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent, so the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGiveBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand with addView rather than by the inflater; a true flag
        // with a null parent ends in a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_give_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGiveBookBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run applyGive, cancelGive, closeGiveDialog, giveTitle; for example, if both
        // cancelGive and giveTitle are absent, the break happens at cancelGive and only that name
        // reaches the message.
        missingId:
        {
            id = R.id.applyGive;
            MaterialButton applyGive = rootView.findViewById(id);
            if (applyGive == null) {
                break missingId;
            }

            id = R.id.cancelGive;
            MaterialButton cancelGive = rootView.findViewById(id);
            if (cancelGive == null) {
                break missingId;
            }

            id = R.id.closeGiveDialog;
            ImageView closeGiveDialog = rootView.findViewById(id);
            if (closeGiveDialog == null) {
                break missingId;
            }

            id = R.id.giveTitle;
            TextView giveTitle = rootView.findViewById(id);
            if (giveTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast requires a FrameLayout root.
            return new DialogGiveBookBinding((FrameLayout) rootView, applyGive, cancelGive,
                    closeGiveDialog, giveTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
