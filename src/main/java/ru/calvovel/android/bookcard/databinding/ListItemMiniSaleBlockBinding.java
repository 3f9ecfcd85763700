/*
 * Binds the list_item_mini_sale_block layout, whose ConstraintLayout root holds a
 * MultiLabelButton, a Space and three TextViews. inflate inflates the layout unattached,
 * optionally adds it to a parent, and passes the root to bind. bind finds five children by ID in a
 * fixed order and reuses the root itself as miniSaleBlockRoot, so the binding exposes the same
 * ConstraintLayout through both rootView and miniSaleBlockRoot. If any lookup returns null, bind
 * throws with the name of that ID instead of returning.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;
import ru.calvovel.android.design.button.MultiLabelButton;

public final class ListItemMiniSaleBlockBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MultiLabelButton buttonMiniSaleBlockBuy;

    /**
     * Refers to the same object as rootView; bind fills it from the root rather than from a child
     * lookup.
     */
    @NonNull
    public final ConstraintLayout miniSaleBlockRoot;

    @NonNull
    public final Space spaceDiscount;

    @NonNull
    public final TextView textViewMiniSaleBlockDiscount;

    @NonNull
    public final TextView textViewMiniSaleBlockPrice;

    @NonNull
    public final TextView textViewMiniSaleBlockTitle;

    public ListItemMiniSaleBlockBinding(@NonNull ConstraintLayout rootView,
            @NonNull MultiLabelButton buttonMiniSaleBlockBuy,
            @NonNull ConstraintLayout miniSaleBlockRoot, @NonNull Space spaceDiscount,
            @NonNull TextView textViewMiniSaleBlockDiscount,
            @NonNull TextView textViewMiniSaleBlockPrice,
            @NonNull TextView textViewMiniSaleBlockTitle) {
        this.rootView = rootView;
        this.buttonMiniSaleBlockBuy = buttonMiniSaleBlockBuy;
        this.miniSaleBlockRoot = miniSaleBlockRoot;
        this.spaceDiscount = spaceDiscount;
        this.textViewMiniSaleBlockDiscount = textViewMiniSaleBlockDiscount;
        this.textViewMiniSaleBlockPrice = textViewMiniSaleBlockPrice;
        this.textViewMiniSaleBlockTitle = textViewMiniSaleBlockTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemMiniSaleBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemMiniSaleBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the block's root, which bind requires.
        View root = inflater.inflate(R.layout.list_item_mini_sale_block, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; a null one with attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemMiniSaleBlockBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to the ID that was sought,
        // and the code after the block reports that ID.
        missingId: {
            id = R.id.buttonMiniSaleBlockBuy;
            MultiLabelButton buttonMiniSaleBlockBuy = ViewBindings.findChildViewById(rootView, id);
            if (buttonMiniSaleBlockBuy == null) {
                break missingId;
            }

            // No lookup happens here: the root is cast to ConstraintLayout directly, so a root of
            // another type throws ClassCastException at this point, after the button lookup has
            // already succeeded.
            ConstraintLayout miniSaleBlockRoot = (ConstraintLayout) rootView;

            id = R.id.spaceDiscount;
            Space spaceDiscount = ViewBindings.findChildViewById(rootView, id);
            if (spaceDiscount == null) {
                break missingId;
            }

            id = R.id.textViewMiniSaleBlockDiscount;
            TextView textViewMiniSaleBlockDiscount = ViewBindings.findChildViewById(rootView, id);
            if (textViewMiniSaleBlockDiscount == null) {
                break missingId;
            }

            id = R.id.textViewMiniSaleBlockPrice;
            TextView textViewMiniSaleBlockPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewMiniSaleBlockPrice == null) {
                break missingId;
            }

            id = R.id.textViewMiniSaleBlockTitle;
            TextView textViewMiniSaleBlockTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewMiniSaleBlockTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups find their views; rootView and miniSaleBlockRoot
            // are passed as the same instance.
            return new ListItemMiniSaleBlockBinding((ConstraintLayout) rootView,
                    buttonMiniSaleBlockBuy, miniSaleBlockRoot, spaceDiscount,
                    textViewMiniSaleBlockDiscount, textViewMiniSaleBlockPrice,
                    textViewMiniSaleBlockTitle);
        }
        // getResourceName supplies the readable name of the absent ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
