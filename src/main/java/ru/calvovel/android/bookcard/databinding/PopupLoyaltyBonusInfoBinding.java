/*
 * Binds the loyalty-bonus info popup: a root ConstraintLayout with a close ImageView and a
 * MaterialCardView with id triangle. inflate creates the popup layout and passes it to bind. bind
 * resolves both children by id and wraps them with the root, throwing when either is absent.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.calvovel.android.bookcard.R;

/**
 * A view binding class for views in layout popup_loyalty_bonus_info.xml.
 */
public final class PopupLoyaltyBonusInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView infoClose;

    @NonNull
    public final MaterialCardView triangle;

    public PopupLoyaltyBonusInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView infoClose, @NonNull MaterialCardView triangle) {
        this.rootView = rootView;
        this.infoClose = infoClose;
        this.triangle = triangle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupLoyaltyBonusInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupLoyaltyBonusInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching at inflate time keeps bind working on the layout root; the optional
        // addView afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_loyalty_bonus_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupLoyaltyBonusInfoBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it on the view that failed. If
        // infoClose is missing, triangle is never searched and the message names infoClose.
        missingId: {
            id = R.id_2.infoClose;
            ImageView infoClose = ViewBindings.findChildViewById(rootView, id);
            if (infoClose == null) {
                break missingId;
            }

            id = R.id_2.triangle;
            MaterialCardView triangle = ViewBindings.findChildViewById(rootView, id);
            if (triangle == null) {
                break missingId;
            }

            return new PopupLoyaltyBonusInfoBinding((ConstraintLayout) rootView, infoClose,
                    triangle);
        }
        // getResourceName gives the full package:type/entry name for the missing id, which is
        // appended to a fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
