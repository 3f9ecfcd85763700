/*
 * Gives typed access to the views of an order-book row: a FrameLayout root holding an image, five
 * text views and a RelativeLayout. inflate creates the layout and hands its root to bind, which
 * looks up each child by id in a fixed order and builds the binding only when every lookup
 * succeeds. The first id not found is turned into its resource name and reported in a
 * NullPointerException, so a binding returned by bind never holds a null field.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ItemOrderBookBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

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

    @NonNull
    public final TextView tvBookPrice;

    @NonNull
    public final TextView tvBookTitle;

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
    public static ItemOrderBookBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break from this labeled block skips the return and lands on the error path, with id
        // still set to the lookup that failed.
        missingId: {
            id = R.id.bookBasePriceLayout;
            RelativeLayout bookBasePriceLayout = rootView.findViewById(id);
            // Lookups stop at the first missing view. For example, if bookBasePriceLayout is found
            // but ivBookImage is not, id holds R.id.ivBookImage and the later ids are never
            // checked.
            if (bookBasePriceLayout == null) {
                break missingId;
            }

            id = R.id.ivBookImage;
            ImageView ivBookImage = rootView.findViewById(id);
            if (ivBookImage == null) {
                break missingId;
            }

            id = R.id.tvBookAuthor;
            TextView tvBookAuthor = rootView.findViewById(id);
            if (tvBookAuthor == null) {
                break missingId;
            }

            id = R.id.tvBookBasePrice;
            TextView tvBookBasePrice = rootView.findViewById(id);
            if (tvBookBasePrice == null) {
                break missingId;
            }

            id = R.id.tvBookClassifiers;
            TextView tvBookClassifiers = rootView.findViewById(id);
            if (tvBookClassifiers == null) {
                break missingId;
            }

            id = R.id.tvBookPrice;
            TextView tvBookPrice = rootView.findViewById(id);
            if (tvBookPrice == null) {
                break missingId;
            }

            id = R.id.tvBookTitle;
            TextView tvBookTitle = rootView.findViewById(id);
            if (tvBookTitle == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a
            // FrameLayout throws ClassCastException rather than the missing-view error.
            return new ItemOrderBookBinding((FrameLayout) rootView, bookBasePriceLayout, ivBookImage,
                    tvBookAuthor, tvBookBasePrice, tvBookClassifiers, tvBookPrice, tvBookTitle);
        }
        // getResourceName gives the full name in package:type/entry form, so the message names the
        // view's id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemOrderBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root itself, which bind expects. Passing parent still
        // gives the root layout params for that parent.
        View root = inflater.inflate(R.layout.item_order_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
