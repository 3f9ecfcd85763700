/*
 * Holds typed references to the views of the book header row. These are a title, content text, two
 * rating TextViews inside a rating layout, a RecyclerView for persons, a nested
 * ItemBookPersonBinding, and several cover and label views. inflate produces the root LinearLayout
 * and hands it to bind, which looks up each child by id once, so callers read fields instead of
 * calling findViewById. Views marked @Nullable are looked up but never checked, while a missing
 * @NonNull view stops bind with a NullPointerException naming that id.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.shimmer.ShimmerFrameLayout;

/**
 * ViewBinding of R.layout.item_book_header
 */
public final class ItemBookHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView bookContent;

    @Nullable
    public final FrameLayout bookContentLayout;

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

    @NonNull
    public final RecyclerView bookPersonsList;

    @Nullable
    public final ImageView bookPreorderLabel;

    /**
     * A nested binding rather than a view: bind wraps the child found under ll_item_parent_podcast
     * by passing it to ItemBookPersonBinding.bind.
     */
    @NonNull
    public final ItemBookPersonBinding llItemParentPodcast;

    @NonNull
    public final LinearLayout ratingLayout;

    @NonNull
    public final TextView tvBookTitle;

    public ItemBookHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView bookContent,
                                  @Nullable FrameLayout bookContentLayout, @Nullable ImageView bookCoverImage,
                                  @Nullable ImageView bookCoverImagePlaceholder,
                                  @Nullable ShimmerFrameLayout bookCoverShimmer, @Nullable ImageView bookDiscountLabel,
                                  @NonNull TextView bookLitresRating, @NonNull TextView bookLiveLibRating,
                                  @Nullable ImageView bookMinAge, @NonNull RecyclerView bookPersonsList,
                                  @Nullable ImageView bookPreorderLabel, @NonNull ItemBookPersonBinding llItemParentPodcast,
                                  @NonNull LinearLayout ratingLayout, @NonNull TextView tvBookTitle) {
        this.rootView = rootView;
        this.bookContent = bookContent;
        this.bookContentLayout = bookContentLayout;
        this.bookCoverImage = bookCoverImage;
        this.bookCoverImagePlaceholder = bookCoverImagePlaceholder;
        this.bookCoverShimmer = bookCoverShimmer;
        this.bookDiscountLabel = bookDiscountLabel;
        this.bookLitresRating = bookLitresRating;
        this.bookLiveLibRating = bookLiveLibRating;
        this.bookMinAge = bookMinAge;
        this.bookPersonsList = bookPersonsList;
        this.bookPreorderLabel = bookPreorderLabel;
        this.llItemParentPodcast = llItemParentPodcast;
        this.ratingLayout = ratingLayout;
        this.tvBookTitle = tvBookTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root LinearLayout gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent only supplies layout params
        // here and addView does the attaching; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_book_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookHeaderBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. When a required view is missing, the break
        // leaves the block with id still set to that view's id, which feeds the error message
        // below.
        int id;
        missingId:
        {
            id = R.id.bookContent;
            // Lookups run in this fixed order and stop at the first required view that is absent,
            // so only that one id is reported even if several are missing.
            TextView bookContent = rootView.findViewById(id);
            if (bookContent == null) {
                break missingId;
            }

            id = R.id.bookContentLayout;
            // Optional views like this one are stored as found, null included, with no break.
            FrameLayout bookContentLayout = rootView.findViewById(id);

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

            id = R.id.bookPersonsList;
            RecyclerView bookPersonsList = rootView.findViewById(id);
            if (bookPersonsList == null) {
                break missingId;
            }

            id = R.id.bookPreorderLabel;
            ImageView bookPreorderLabel = rootView.findViewById(id);

            id = R.id.ll_item_parent_podcast;
            View llItemParentPodcast = rootView.findViewById(id);
            if (llItemParentPodcast == null) {
                break missingId;
            }
            // Binds the nested person row only after its view is known to exist; whatever checks
            // ItemBookPersonBinding.bind makes happen before the remaining lookups.
            ItemBookPersonBinding binding_llItemParentPodcast = ItemBookPersonBinding.bind(llItemParentPodcast);

            id = R.id.ratingLayout;
            LinearLayout ratingLayout = rootView.findViewById(id);
            if (ratingLayout == null) {
                break missingId;
            }

            id = R.id.tvBookTitle;
            TextView tvBookTitle = rootView.findViewById(id);
            if (tvBookTitle == null) {
                break missingId;
            }

            // Reached only when every required lookup succeeded; the root is cast to LinearLayout,
            // so a layout with another root type throws ClassCastException.
            return new ItemBookHeaderBinding((LinearLayout) rootView, bookContent, bookContentLayout, bookCoverImage, bookCoverImagePlaceholder, bookCoverShimmer, bookDiscountLabel, bookLitresRating, bookLiveLibRating, bookMinAge, bookPersonsList, bookPreorderLabel, binding_llItemParentPodcast, ratingLayout, tvBookTitle);
        }
        // Example: if tvBookTitle is absent, id is R.id.tvBookTitle, and getResourceName returns
        // its full name in package:type/entry form, giving a message ending in that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
