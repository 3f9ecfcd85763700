/*
 * Gives typed, final references to the views of the item_order_book layout, whose root must be a
 * FrameLayout. The inflate overloads build the layout and hand its root to bind. bind can also be
 * called directly on an existing view of this layout. Seven child lookups run in field order and
 * all are required, so a successful bind leaves no field null. The first failed lookup ends bind
 * with a NullPointerException naming that id.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.checkout.R;

public final class ItemOrderBookBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Looked up on its own rather than reached as the parent of tvBookBasePrice, so the binding
     * does not depend on how those two are nested in the layout.
     */
    @NonNull
    public final RelativeLayout bookBasePriceLayout;

    @NonNull
    public final ImageView ivBookImage;

    @NonNull
    public final TextView tvBookAuthor;

    @NonNull
    public final TextView tvBookBasePrice;

    @NonNull
    public final TextView tvBookClassifiers;

    /**
     * A separate TextView from tvBookBasePrice; each is found by its own id and both must exist.
     */
    @NonNull
    public final TextView tvBookPrice;

    @NonNull
    public final TextView tvBookTitle;

    /**
     * Stores the eight references as given without checks; the non-null guarantees come from bind.
     */
    public ItemOrderBookBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout bookBasePriceLayout,
                                @NonNull ImageView ivBookImage, @NonNull TextView tvBookAuthor,
                                @NonNull TextView tvBookBasePrice, @NonNull TextView tvBookClassifiers,
                                @NonNull TextView tvBookPrice, @NonNull TextView tvBookTitle) {
        this.rootView = rootView;
        this.bookBasePriceLayout = bookBasePriceLayout;
        this.ivBookImage = ivBookImage;
        this.tvBookAuthor = tvBookAuthor;
        this.tvBookBasePrice = tvBookBasePrice;
        this.tvBookClassifiers = tvBookClassifiers;
        this.tvBookPrice = tvBookPrice;
        this.tvBookTitle = tvBookTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderBookBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the caller attaches the returned root to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates unattached and adds the root by hand, so bind always searches the layout's own
        // root rather than the parent.
        android.view.View root = inflater.inflate(R.layout.item_order_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderBookBinding bind(@NonNull android.view.View rootView) {
        int id;
        // Checks run in the order bookBasePriceLayout, ivBookImage, tvBookAuthor, tvBookBasePrice,
        // tvBookClassifiers, tvBookPrice, tvBookTitle. A missing view is reported only if every
        // view before it was found.
        missingId: {
            id = R.ViewId.bookBasePriceLayout;
            RelativeLayout bookBasePriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (bookBasePriceLayout == null) {
                break missingId;
            }

            id = R.ViewId.ivBookImage;
            ImageView ivBookImage = ViewBindings.findChildViewById(rootView, id);
            if (ivBookImage == null) {
                break missingId;
            }

            id = R.ViewId.tvBookAuthor;
            TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvBookAuthor == null) {
                break missingId;
            }

            id = R.ViewId.tvBookBasePrice;
            TextView tvBookBasePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBookBasePrice == null) {
                break missingId;
            }

            id = R.ViewId.tvBookClassifiers;
            TextView tvBookClassifiers = ViewBindings.findChildViewById(rootView, id);
            if (tvBookClassifiers == null) {
                break missingId;
            }

            id = R.ViewId.tvBookPrice;
            TextView tvBookPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBookPrice == null) {
                break missingId;
            }

            id = R.ViewId.tvBookTitle;
            TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBookTitle == null) {
                break missingId;
            }

            // The root is cast only after every lookup passes, so a root that is not a FrameLayout
            // throws ClassCastException here.
            return new ItemOrderBookBinding((FrameLayout) rootView, bookBasePriceLayout, ivBookImage, tvBookAuthor,
                    tvBookBasePrice, tvBookClassifiers, tvBookPrice, tvBookTitle);
        }
        // Reached only through a break. getResourceName expands the stored id into a
        // package:id/entry name, such as one ending in id/tvBookTitle when only the title is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
