/*
 * View binding for the editorial art item layout. It holds the root ConstraintLayout and the three
 * child views the layout must contain: a cover image, a purchase button and an availability label.
 * inflate() inflates the layout and hands it to bind(). bind() looks up each child by id in a
 * fixed order and throws as soon as one is missing.
 */
package ru.calvovel.android.editorjskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.editorjskit.R;

public final class ItemEditorialArtBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView; the root itself serves as the art root and is taken by casting, not
     * by id lookup.
     */
    @NonNull
    public final ConstraintLayout itemEditorialArtRoot;

    @NonNull
    public final AppCompatImageView ivArtCover;

    @NonNull
    public final MaterialButton purchaseButton;

    @NonNull
    public final AppCompatTextView tvAvailableInReadLabel;

    public ItemEditorialArtBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemEditorialArtRoot, @NonNull AppCompatImageView ivArtCover, @NonNull MaterialButton purchaseButton, @NonNull AppCompatTextView tvAvailableInReadLabel) {
        this.rootView = rootView;
        this.itemEditorialArtRoot = itemEditorialArtRoot;
        this.ivArtCover = ivArtCover;
        this.purchaseButton = purchaseButton;
        this.tvAvailableInReadLabel = tvAvailableInReadLabel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemEditorialArtBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemEditorialArtBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditorialArtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the parent only supplies layout parameters; attaching
        // happens below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_editorial_art, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemEditorialArtBinding.bind(root);
    }

    @NonNull
    public static ItemEditorialArtBinding bind(@NonNull View rootView) {
        int id;
        // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
        ConstraintLayout itemEditorialArtRoot = (ConstraintLayout) rootView;
        int idIvArtCover = R.Id.ivArtCover;
        AppCompatImageView ivArtCover = ViewBindings.findChildViewById(rootView, idIvArtCover);
        if (ivArtCover != null) {
            int idPurchaseBtn = R.Id.purchase_button;
            MaterialButton purchaseButton = ViewBindings.findChildViewById(rootView, idPurchaseBtn);
            if (purchaseButton != null) {
                int idTvAvailableInReadLabel = R.Id.tvAvailableInReadLabel;
                AppCompatTextView tvAvailableInReadLabel = ViewBindings.findChildViewById(rootView, idTvAvailableInReadLabel);
                if (tvAvailableInReadLabel != null) {
                    return new ItemEditorialArtBinding((ConstraintLayout) rootView, itemEditorialArtRoot, ivArtCover, purchaseButton, tvAvailableInReadLabel);
                }
                // Only the first child not found is reported. For example, with no cover image the
                // purchase button and label are never looked up, and the cover id is the one
                // named.
                id = idTvAvailableInReadLabel;
            } else {
                id = idPurchaseBtn;
            }
        } else {
            id = idIvArtCover;
        }
        // The id becomes its full resource name, and the NullPointerException marks a layout that
        // lacks a required view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
