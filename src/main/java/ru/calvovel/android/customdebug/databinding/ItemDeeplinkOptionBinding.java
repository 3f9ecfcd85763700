/*
 * Inflates or wraps the item_deeplink_option layout and holds its LinearLayoutCompat root, a
 * divider view, an ImageView and a TextView. Callers normally use an inflate overload, which
 * inflates the layout, optionally adds it to a parent and then calls bind. Callers can also call
 * bind on a view they already have. bind checks every required child before it builds the binding.
 * When a view is missing it reports only the first one, in the order divider2,
 * imageViewSelectedStatusIndicator, textViewDeeplinkOption.
 */
package ru.calvovel.android.customdebug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.customdebug.R;

public final class ItemDeeplinkOptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final View divider2;

    @NonNull
    public final ImageView imageViewSelectedStatusIndicator;

    @NonNull
    public final TextView textViewDeeplinkOption;

    /**
     * The constructor stores whatever it receives without checks. Only bind verifies that each
     * view exists before calling it.
     */
    public ItemDeeplinkOptionBinding(@NonNull LinearLayoutCompat rootView, @NonNull View divider2,
                                     @NonNull ImageView imageViewSelectedStatusIndicator,
                                     @NonNull TextView textViewDeeplinkOption) {
        this.rootView = rootView;
        this.divider2 = divider2;
        this.imageViewSelectedStatusIndicator = imageViewSelectedStatusIndicator;
        this.textViewDeeplinkOption = textViewDeeplinkOption;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeeplinkOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeeplinkOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is false here so that inflation only reads layout parameters from parent;
        // attaching, if requested, is a separate addView call.
        View root = inflater.inflate(R.layout.item_deeplink_option, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeeplinkOptionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labelled block lets any failed lookup skip the constructor call and fall through to
        // the throw with id still set to the failed lookup's id.
        missingId: {
            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.imageViewSelectedStatusIndicator;
            ImageView imageViewSelectedStatusIndicator = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSelectedStatusIndicator == null) {
                break missingId;
            }

            id = R.id.textViewDeeplinkOption;
            TextView textViewDeeplinkOption = ViewBindings.findChildViewById(rootView, id);
            if (textViewDeeplinkOption == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayoutCompat; a different root type throws
            // ClassCastException here.
            return new ItemDeeplinkOptionBinding((LinearLayoutCompat) rootView, divider2,
                    imageViewSelectedStatusIndicator, textViewDeeplinkOption);
        }
        // Resolves the id to its resource name so the NullPointerException message identifies
        // which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
