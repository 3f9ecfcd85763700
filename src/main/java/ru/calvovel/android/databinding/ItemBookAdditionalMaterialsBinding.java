/*
 * Binds a layout whose only view is a CenterIconButtonView and exposes that view both as the root
 * and as bookAdditionalMaterials. inflate creates the view and passes it to bind, which needs no
 * id lookup and simply casts the root.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.CenterIconButtonView;

public final class ItemBookAdditionalMaterialsBinding implements ViewBinding {
    @NonNull
    public final CenterIconButtonView rootView;

    /**
     * Refers to the same object as rootView, since the layout's root is the button itself.
     */
    @NonNull
    public final CenterIconButtonView bookAdditionalMaterials;

    public ItemBookAdditionalMaterialsBinding(@NonNull CenterIconButtonView rootView,
            @NonNull CenterIconButtonView bookAdditionalMaterials) {
        this.rootView = rootView;
        this.bookAdditionalMaterials = bookAdditionalMaterials;
    }

    @Override
    @NonNull
    public CenterIconButtonView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookAdditionalMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookAdditionalMaterialsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is left to attachToParent, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_book_additional_materials, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookAdditionalMaterialsBinding bind(@NonNull View rootView) {
        // Rejects a null root up front; there is no missing-id path because no child is searched.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a CenterIconButtonView makes this cast throw ClassCastException.
        CenterIconButtonView bookAdditionalMaterials = (CenterIconButtonView) rootView;

        return new ItemBookAdditionalMaterialsBinding((CenterIconButtonView) rootView, bookAdditionalMaterials);
    }
}
