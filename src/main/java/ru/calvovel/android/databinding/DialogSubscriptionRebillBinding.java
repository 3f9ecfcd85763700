/*
 * Binds the dialog_subscription_rebill layout: a FrameLayout root with two header images and a
 * RecyclerView named rvRebills. inflate builds the view tree and forwards it to bind, which finds
 * the three children in order and fails fast on the first one absent. The binding only exposes the
 * RecyclerView; it sets no adapter or layout manager, so the caller must do that before the list
 * shows anything.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

/**
 * Instances from bind always carry three non-null child views plus the root.
 */
public final class DialogSubscriptionRebillBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView llBelverexHeader;

    @NonNull
    public final ImageView llSubscriptionHeader;

    @NonNull
    public final RecyclerView rvRebills;

    /**
     * Plain assignment with no checks; the values are trusted to come from one inflated layout.
     */
    public DialogSubscriptionRebillBinding(@NonNull FrameLayout rootView,
                                            @NonNull ImageView llBelverexHeader,
                                            @NonNull ImageView llSubscriptionHeader,
                                            @NonNull RecyclerView rvRebills) {
        this.rootView = rootView;
        this.llBelverexHeader = llBelverexHeader;
        this.llSubscriptionHeader = llSubscriptionHeader;
        this.rvRebills = rvRebills;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSubscriptionRebillBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSubscriptionRebillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that root is the new layout rather than parent;
        // attaching, if requested, is done by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_subscription_rebill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSubscriptionRebillBinding bind(@NonNull View rootView) {
        // Tracks the current lookup's ID so the exception after a break can name it.
        int id;
        missingId: {
            id = R.id.ll_belverex_header;
            ImageView llBelverexHeader = ViewBindings.findChildViewById(rootView, id);
            if (llBelverexHeader == null) {
                break missingId;
            }

            id = R.id.ll_subscription_header;
            ImageView llSubscriptionHeader = ViewBindings.findChildViewById(rootView, id);
            if (llSubscriptionHeader == null) {
                break missingId;
            }

            // Checked last, so a missing rvRebills is reported only when both header images were
            // found.
            id = R.id.rvRebills;
            RecyclerView rvRebills = ViewBindings.findChildViewById(rootView, id);
            if (rvRebills == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all children exist; any other root type
            // throws ClassCastException.
            return new DialogSubscriptionRebillBinding((FrameLayout) rootView, llBelverexHeader,
                    llSubscriptionHeader, rvRebills);
        }
        // Turns the failed ID into its resource name and raises NullPointerException with it, so
        // no partial binding escapes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
