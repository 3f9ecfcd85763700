/*
 * Binds the loyalty-bonus list item: a root FrameLayout holding one child with id
 * loyaltyBonusLayout, which is itself bound through LoyaltyBonusBlockLayoutBinding. inflate
 * creates the item layout and hands it to bind. bind finds the child, delegates it to the nested
 * binding and returns both, or throws when the child is absent.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;

/**
 * A view binding class for views in layout list_item_loyalty_bonus.xml.
 */
public final class ListItemLoyaltyBonusBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LoyaltyBonusBlockLayoutBinding loyaltyBonusLayout;

    public ListItemLoyaltyBonusBinding(@NonNull FrameLayout rootView,
            @NonNull LoyaltyBonusBlockLayoutBinding loyaltyBonusLayout) {
        this.rootView = rootView;
        this.loyaltyBonusLayout = loyaltyBonusLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemLoyaltyBonusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemLoyaltyBonusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_loyalty_bonus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemLoyaltyBonusBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump to the shared error path below, while id
        // still holds the id that was not found.
        missingId: {
            id = R.id_2.loyaltyBonusLayout;
            View loyaltyBonusLayout = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyBonusLayout == null) {
                break missingId;
            }
            // Failures inside the nested bind, such as a missing view in the block, surface as
            // that method's exception rather than this one's.
            LoyaltyBonusBlockLayoutBinding binding_loyaltyBonusLayout = LoyaltyBonusBlockLayoutBinding.bind(loyaltyBonusLayout);

            return new ListItemLoyaltyBonusBinding((FrameLayout) rootView, binding_loyaltyBonusLayout);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
