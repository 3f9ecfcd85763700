/*
 * Holds typed references to the views of the item_section_cloud_info layout: a ConstraintLayout
 * root, an ImageView and a TextView. The inflate overloads inflate that layout and pass its root
 * to bind. bind can also be called directly on a view that is already inflated. It resolves each
 * child by ID and builds the holder, whose fields are final.
 */
package ru.calvovel.android.user.mybooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.user.mybooks.R;

public final class ItemSectionCloudInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView buttonShowInfo;

    @NonNull
    public final TextView textViewSectionCloudInfo;

    public ItemSectionCloudInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView buttonShowInfo, @NonNull TextView textViewSectionCloudInfo) {
        this.rootView = rootView;
        this.buttonShowInfo = buttonShowInfo;
        this.textViewSectionCloudInfo = textViewSectionCloudInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSectionCloudInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSectionCloudInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false so the inflater returns the layout root rather than
        // the parent. Attaching is then done by hand below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_section_cloud_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSectionCloudInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is stored in id before its lookup, and a null result breaks out of the labeled
        // block. After a break, id names the first missing view; e.g. a missing
        // textViewSectionCloudInfo leaves id at R.id.textViewSectionCloudInfo.
        missingId: {
            id = R.id.buttonShowInfo;
            ImageView buttonShowInfo = ViewBindings.findChildViewById(rootView, id);
            if (buttonShowInfo == null) {
                break missingId;
            }

            id = R.id.textViewSectionCloudInfo;
            TextView textViewSectionCloudInfo = ViewBindings.findChildViewById(rootView, id);
            if (textViewSectionCloudInfo == null) {
                break missingId;
            }

            return new ItemSectionCloudInfoBinding((ConstraintLayout) rootView, buttonShowInfo,
                    textViewSectionCloudInfo);
        }
        // Reached only after a break; getResourceName turns the numeric ID into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
