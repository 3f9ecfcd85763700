/*
 * Holds the inflated preselected chip layout: a close icon, a chip icon, a title and the root
 * ConstraintLayout. The inflate methods inflate the layout and pass the root to bind, and bind
 * checks the three children by ID in a fixed order. The root is stored twice, as rootView and as
 * preselectedChipListItem, so both fields always refer to the same view when the binding comes
 * from bind.
 */
package ru.calvovel.android.filters.databinding;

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

import ru.calvovel.android.filters.R;

public final class ListItemPreselectedChipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivPreselectedChipIcon;

    @NonNull
    public final ConstraintLayout preselectedChipListItem;

    @NonNull
    public final TextView tvPreselectedChipTitle;

    /**
     * The parameters come in a different order from the field declarations: the three children
     * first, then the root view and the list item layout. Callers must keep this order, because
     * two arguments of the same type swapped by mistake would still compile.
     */
    public ListItemPreselectedChipBinding(@NonNull ImageView ivClose,
                                          @NonNull ImageView ivPreselectedChipIcon,
                                          @NonNull TextView tvPreselectedChipTitle,
                                          @NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout preselectedChipListItem) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivPreselectedChipIcon = ivPreselectedChipIcon;
        this.preselectedChipListItem = preselectedChipListItem;
        this.tvPreselectedChipTitle = tvPreselectedChipTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemPreselectedChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemPreselectedChipBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params at this point. Setting attachToParent with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.list_item_preselected_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemPreselectedChipBinding bind(@NonNull View rootView) {
        // Lookups run in the order ivClose, ivPreselectedChipIcon, tvPreselectedChipTitle. id
        // always holds the ID of the last lookup, so the exception message names the first child
        // that is missing.
        int id;
        missingId:
        {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivPreselectedChipIcon;
            ImageView ivPreselectedChipIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPreselectedChipIcon == null) {
                break missingId;
            }

            // The root itself becomes the preselectedChipListItem field. This cast throws
            // ClassCastException before the title lookup if the root is not a ConstraintLayout.
            ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

            id = R.id.tvPreselectedChipTitle;
            TextView tvPreselectedChipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPreselectedChipTitle == null) {
                break missingId;
            }

            return new ListItemPreselectedChipBinding(ivClose, ivPreselectedChipIcon, tvPreselectedChipTitle,
                    (ConstraintLayout) rootView, rootConstraintLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
