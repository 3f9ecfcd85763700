/*
 * View binding for one list row: a ConstraintLayout root with a bullet image and a text view.
 * inflate() inflates without attaching and optionally adds the row to the parent. bind() then
 * finds the bullet and then the text by id, throwing on the first one missing.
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

import ru.calvovel.android.editorjskit.R;

public final class ItemListRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bulletView;

    /**
     * Same object as rootView, obtained by casting the root instead of by lookup.
     */
    @NonNull
    public final ConstraintLayout itemListRowRoot;

    @NonNull
    public final AppCompatTextView tvListRow;

    public ItemListRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bulletView, @NonNull ConstraintLayout itemListRowRoot, @NonNull AppCompatTextView tvListRow) {
        this.rootView = rootView;
        this.bulletView = bulletView;
        this.itemListRowRoot = itemListRowRoot;
        this.tvListRow = tvListRow;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemListRowBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemListRowBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.item_list_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemListRowBinding.bind(root);
    }

    @NonNull
    public static ItemListRowBinding bind(@NonNull View rootView) {
        int id2;
        int id = R.Id.bulletView;
        AppCompatImageView bulletView = ViewBindings.findChildViewById(rootView, id);
        if (bulletView != null) {
            // The root is cast once the bullet is found, so a root that is not a ConstraintLayout
            // throws ClassCastException before the text view is searched.
            ConstraintLayout itemListRowRoot = (ConstraintLayout) rootView;
            int id3 = R.Id.tvListRow;
            AppCompatTextView tvListRow = ViewBindings.findChildViewById(rootView, id3);
            if (tvListRow != null) {
                return new ItemListRowBinding((ConstraintLayout) rootView, bulletView, itemListRowRoot, tvListRow);
            }
            // Holds the id of the first missing view. With no bullet, id2 is the bullet id and the
            // text view is never looked up.
            id2 = id3;
        } else {
            id2 = id;
        }
        // The id is mapped to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
