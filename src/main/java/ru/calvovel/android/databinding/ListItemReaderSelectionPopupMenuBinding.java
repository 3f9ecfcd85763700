/*
 * Binds list_item_reader_selection_popup_menu, a CardView that holds one looked-up TextView. Both
 * root and llShareReaderSelection are the root CardView itself, so bind needs only one child
 * lookup. If tv_menu_item_reader_selection is absent, bind throws a NullPointerException naming
 * that id.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ListItemReaderSelectionPopupMenuBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    /**
     * Not a child view: bind fills it from a cast of rootView, so it is the same object as root.
     */
    @NonNull
    public final CardView llShareReaderSelection;

    @NonNull
    public final TextView tvMenuItemReaderSelection;

    public ListItemReaderSelectionPopupMenuBinding(@NonNull CardView root, @NonNull CardView llShareReaderSelection,
            @NonNull TextView tvMenuItemReaderSelection) {
        this.root = root;
        this.llShareReaderSelection = llShareReaderSelection;
        this.tvMenuItemReaderSelection = tvMenuItemReaderSelection;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ListItemReaderSelectionPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemReaderSelectionPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only, and must be non-null when attachToParent is true
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.list_item_reader_selection_popup_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemReaderSelectionPopupMenuBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Only the single TextView lookup can break out of this block. The cast above it throws
        // ClassCastException instead, when rootView is not a CardView.
        missingId: {
            CardView llShareReaderSelection = (CardView) rootView;

            id = R.ViewIds.tv_menu_item_reader_selection;
            TextView tvMenuItemReaderSelection = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuItemReaderSelection == null) {
                break missingId;
            }

            return new ListItemReaderSelectionPopupMenuBinding((CardView) rootView, llShareReaderSelection,
                    tvMenuItemReaderSelection);
        }
        // Resolves the missing id to its full resource name, which for this layout can only be
        // tv_menu_item_reader_selection.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
