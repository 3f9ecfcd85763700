/*
 * Binds the dialog_blik_rebill layout, keeping its FrameLayout root, the ll_blik_rebill_container
 * LinearLayout and the tv_min_sum_message text view. inflate creates the tree detached, attaches
 * it to parent only on request, and passes it to bind. bind needs both ids present or throws a
 * NullPointerException naming the missing one.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class DialogBlikRebillBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout llBlikRebillContainer;

    @NonNull
    public final TextView tvMinSumMessage;

    /**
     * No validation happens here. Instances built through bind already have every argument
     * resolved from the same view tree.
     */
    public DialogBlikRebillBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout llBlikRebillContainer, @NonNull TextView tvMinSumMessage) {
        this.rootView = rootView;
        this.llBlikRebillContainer = llBlikRebillContainer;
        this.tvMinSumMessage = tvMinSumMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBlikRebillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBlikRebillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects.
        // Attaching, if asked for, is done by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_blik_rebill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBlikRebillBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.ll_blik_rebill_container;
            LinearLayout llBlikRebillContainer = (LinearLayout) rootView.findViewById(id);
            if (llBlikRebillContainer == null) {
                break missingId;
            }

            id = R.id.tv_min_sum_message;
            TextView tvMinSumMessage = (TextView) rootView.findViewById(id);
            if (tvMinSumMessage == null) {
                break missingId;
            }

            return new DialogBlikRebillBinding((FrameLayout) rootView, llBlikRebillContainer,
                    tvMinSumMessage);
        }
        // Example: if the container is found but tv_min_sum_message is not, id still holds
        // R.id.tv_min_sum_message, and its resource name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
