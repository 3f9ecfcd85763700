/*
 * Holds typed references to the views of the placeholder form of the book header. These are title
 * and content text, two rating TextViews, a required ShimmerFrameLayout named
 * bookPlaceholderReader, and optional cover, discount, age and preorder views. Inflation hands the
 * root LinearLayout to bind, which finds each child by id once; unlike the full header there is no
 * persons list, rating layout field or nested binding. A required view that is absent makes bind
 * throw a NullPointerException naming its id, while optional views are stored as null.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.shimmer.ShimmerFrameLayout;

/**
 * ViewBinding of R.layout.item_book_header_placeholder
 */
public final class ItemBookHeaderPlaceholderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView bookContent;

    /**
     * Stays null when the layout has no view with this id; bind never checks it.
     */
    @Nullable
    public final ImageView bookCoverImage;

    @Nullable
    public final ImageView bookCoverImagePlaceholder;

    @Nullable
    public final ShimmerFrameLayout bookCoverShimmer;

    @Nullable
    public final ImageView bookDiscountLabel;

    @NonNull
    public final TextView bookLitresRating;

    @NonNull
    public final TextView bookLiveLibRating;

    @Nullable
    public final ImageView bookMinAge;

    /**
     * Required: bind breaks out if it is absent, unlike bookCoverShimmer, which is the same type
     * but optional.
     */
    @NonNull
    public final ShimmerFrameLayout bookPlaceholderReader;

    @Nullable
    public final ImageView bookPreorderLabel;

    @NonNull
    public final TextView tvBookTitle;

    public ItemBookHeaderPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull TextView bookContent,
                                             @Nullable ImageView bookCoverImage, @Nullable ImageView bookCoverImagePlaceholder,
                                             @Nullable ShimmerFrameLayout bookCoverShimmer, @Nullable ImageView bookDiscountLabel,
                                             @NonNull TextView bookLitresRating, @NonNull TextView bookLiveLibRating,
                                             @Nullable ImageView bookMinAge, @NonNull ShimmerFrameLayout bookPlaceholderReader,
                                             @Nullable ImageView bookPreorderLabel, @NonNull TextView tvBookTitle) {
        this.rootView = rootView;
        this.bookContent = bookContent;
        this.bookCoverImage = bookCoverImage;
        this.bookCoverImagePlaceholder = bookCoverImagePlaceholder;
        this.bookCoverShimmer = bookCoverShimmer;
        this.bookDiscountLabel = bookDiscountLabel;
        this.bookLitresRating = bookLitresRating;
        this.bookLiveLibRating = bookLiveLibRating;
        this.bookMinAge = bookMinAge;
        this.bookPlaceholderReader = bookPlaceholderReader;
        this.bookPreorderLabel = bookPreorderLabel;
        this.tvBookTitle = tvBookTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed to the inflater in both cases. parent only informs layout params and the
        // explicit addView attaches, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_book_header_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookHeaderPlaceholderBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up so that, after a break, the message below names
        // exactly the view that was missing.
        int id;
        missingId:
        {
            id = R.id.bookContent;
            // Each required lookup is checked right after its call, in field order, so the first
            // absent one ends the search. For example, a layout lacking both bookContent and
            // tvBookTitle reports only bookContent.
            TextView bookContent = rootView.findViewById(id);
            if (bookContent == null) {
                break missingId;
            }

            id = R.id.bookCoverImage;
            ImageView bookCoverImage = rootView.findViewById(id);

            id = R.id.bookCoverImagePlaceholder;
            ImageView bookCoverImagePlaceholder = rootView.findViewById(id);

            id = R.id.bookCoverShimmer;
            ShimmerFrameLayout bookCoverShimmer = rootView.findViewById(id);

            id = R.id.bookDiscountLabel;
            ImageView bookDiscountLabel = rootView.findViewById(id);

            id = R.id.bookLitresRating;
            TextView bookLitresRating = rootView.findViewById(id);
            if (bookLitresRating == null) {
                break missingId;
            }

            id = R.id.bookLiveLibRating;
            TextView bookLiveLibRating = rootView.findViewById(id);
            if (bookLiveLibRating == null) {
                break missingId;
            }

            id = R.id.bookMinAge;
            ImageView bookMinAge = rootView.findViewById(id);

            id = R.id.bookPlaceholderReader;
            // This shimmer is the one required view specific to the placeholder layout.
            ShimmerFrameLayout bookPlaceholderReader = rootView.findViewById(id);
            if (bookPlaceholderReader == null) {
                break missingId;
            }

            id = R.id.bookPreorderLabel;
            ImageView bookPreorderLabel = rootView.findViewById(id);

            id = R.id.tvBookTitle;
            TextView tvBookTitle = rootView.findViewById(id);
            if (tvBookTitle == null) {
                break missingId;
            }

            // Runs only if all five required child views were found; optional ones may still be
            // null here, and a root that is not a LinearLayout throws ClassCastException on this
            // cast.
            return new ItemBookHeaderPlaceholderBinding((LinearLayout) rootView, bookContent,
                    bookCoverImage, bookCoverImagePlaceholder, bookCoverShimmer, bookDiscountLabel,
                    bookLitresRating, bookLiveLibRating, bookMinAge, bookPlaceholderReader,
                    bookPreorderLabel, tvBookTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the exception
        // text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
