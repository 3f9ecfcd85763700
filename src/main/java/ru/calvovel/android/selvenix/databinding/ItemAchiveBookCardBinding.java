/*
 * Binds the views of the item_achive_book_card layout to typed final fields: a required cover
 * image and an optional done image. inflate passes the inflated root to bind. bind throws only
 * when the cover is missing and stores a null done image when that view is absent.
 */
package ru.calvovel.android.selvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.selvenix.R;

public final class ItemAchiveBookCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAchiveBookCardCover;

    /**
     * May be null when the inflated layout has no view under the ivBookDone id, so callers must
     * check it before use.
     */
    @Nullable
    public final ImageView ivBookDone;

    public ItemAchiveBookCardBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView ivAchiveBookCardCover, @Nullable ImageView ivBookDone) {
        this.rootView = rootView;
        this.ivAchiveBookCardCover = ivAchiveBookCardCover;
        this.ivBookDone = ivBookDone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAchiveBookCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAchiveBookCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflated unattached so the returned view is the item's own root. addView attaches it
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_achive_book_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAchiveBookCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the required view if it is missing.
        int id;
        missingId: {
            id = R.ViewIds.ivAchiveBookCardCover;
            ImageView ivAchiveBookCardCover = ViewBindings.findChildViewById(rootView, id);
            if (ivAchiveBookCardCover == null) {
                break missingId;
            }

            // Optional view, present only in some layout variants.
            ImageView ivBookDone = ViewBindings.findChildViewById(rootView, R.ViewIds.ivBookDone);

            // Built even when ivBookDone is null, so the cover lookup is the only check that can
            // make bind throw.
            return new ItemAchiveBookCardBinding((ConstraintLayout) rootView, ivAchiveBookCardCover, ivBookDone);
        }
        // Reached only when the cover lookup returns null, so the message always names the
        // ivAchiveBookCardCover id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
