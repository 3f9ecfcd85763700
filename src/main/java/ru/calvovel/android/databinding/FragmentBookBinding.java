/*
 * Binds the fragment_book layout, a FrameLayout root with eighteen child references. Seven are
 * required: the app bar, cover background, items list, pager, tabs, toolbar and toolbar button.
 * The other eleven are stored as found and may be null. inflate delegates to bind, which looks up
 * every id in field order. It breaks out only when a required view is missing and then throws
 * naming that id.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LoadingButtonView;
import ru.calvovel.android.commons.views.shimmer.ShimmerFrameLayout;

public final class FragmentBookBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppBarLayout bookAppbar;

    @Nullable
    public final ConstraintLayout bookCardCollapsingLayout;

    @Nullable
    public final CollapsingToolbarLayout bookCardCollapsingToolbar;

    @Nullable
    public final ImageView bookCoverImage;

    /**
     * Required: bind throws if bookCoverImageBackground is absent, so this is never null after
     * bind.
     */
    @NonNull
    public final ImageView bookCoverImageBackground;

    @Nullable
    public final ShimmerFrameLayout bookCoverShimmer;

    @Nullable
    public final ImageView bookDiscountLabel;

    @NonNull
    public final RecyclerView bookItemsList;

    @Nullable
    public final ImageView bookMinAge;

    @NonNull
    public final ViewPager2 bookPager;

    @Nullable
    public final ImageView bookPreorderLabel;

    @NonNull
    public final TabLayout bookTabs;

    @NonNull
    public final Toolbar bookToolbar;

    @NonNull
    public final LoadingButtonView bookToolbarButton;

    @Nullable
    public final FrameLayout cardBookContainer;

    @Nullable
    public final CoordinatorLayout clFragmentBook;

    @Nullable
    public final ConstraintLayout collapsingContent;

    @Nullable
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Takes the eighteen children positionally in the same order as the fields, without null
     * checks. Several share a type (five ImageViews, two ConstraintLayouts, two
     * CollapsingToolbarLayouts), so swapped arguments still compile.
     */
    public FragmentBookBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout bookAppbar,
            @Nullable ConstraintLayout bookCardCollapsingLayout,
            @Nullable CollapsingToolbarLayout bookCardCollapsingToolbar,
            @Nullable ImageView bookCoverImage, @NonNull ImageView bookCoverImageBackground,
            @Nullable ShimmerFrameLayout bookCoverShimmer,
            @Nullable ImageView bookDiscountLabel, @NonNull RecyclerView bookItemsList,
            @Nullable ImageView bookMinAge, @NonNull ViewPager2 bookPager,
            @Nullable ImageView bookPreorderLabel, @NonNull TabLayout bookTabs,
            @NonNull Toolbar bookToolbar, @NonNull LoadingButtonView bookToolbarButton,
            @Nullable FrameLayout cardBookContainer, @Nullable CoordinatorLayout clFragmentBook,
            @Nullable ConstraintLayout collapsingContent,
            @Nullable CollapsingToolbarLayout collapsingToolbar) {
        this.rootView = rootView;
        this.bookAppbar = bookAppbar;
        this.bookCardCollapsingLayout = bookCardCollapsingLayout;
        this.bookCardCollapsingToolbar = bookCardCollapsingToolbar;
        this.bookCoverImage = bookCoverImage;
        this.bookCoverImageBackground = bookCoverImageBackground;
        this.bookCoverShimmer = bookCoverShimmer;
        this.bookDiscountLabel = bookDiscountLabel;
        this.bookItemsList = bookItemsList;
        this.bookMinAge = bookMinAge;
        this.bookPager = bookPager;
        this.bookPreorderLabel = bookPreorderLabel;
        this.bookTabs = bookTabs;
        this.bookToolbar = bookToolbar;
        this.bookToolbarButton = bookToolbarButton;
        this.cardBookContainer = cardBookContainer;
        this.clFragmentBook = clFragmentBook;
        this.collapsingContent = collapsingContent;
        this.collapsingToolbar = collapsingToolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached with parent used only for layout params; attaching is manual below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBookBinding bind(@NonNull View rootView) {
        int id;
        // The break target: only required lookups can jump here, leaving id on the required view
        // that was not found.
        missingId: {
            id = R.id.bookAppbar;
            AppBarLayout bookAppbar = rootView.findViewById(id);
            if (bookAppbar == null) {
                break missingId;
            }

            // Optional lookup: id is overwritten but no break follows, so a null result is kept.
            // The next required check reassigns id before it can break, so the exception always
            // names a required view.
            id = R.id.bookCardCollapsingLayout;
            ConstraintLayout bookCardCollapsingLayout = rootView.findViewById(id);

            id = R.id.bookCardCollapsingToolbar;
            CollapsingToolbarLayout bookCardCollapsingToolbar = rootView.findViewById(id);

            id = R.id.bookCoverImage;
            ImageView bookCoverImage = rootView.findViewById(id);

            // Worked case: if bookCoverImage exists but bookCoverImageBackground does not, id
            // moves from bookCoverImage to bookCoverImageBackground before this check, and the
            // message names bookCoverImageBackground.
            id = R.id.bookCoverImageBackground;
            ImageView bookCoverImageBackground = rootView.findViewById(id);
            if (bookCoverImageBackground == null) {
                break missingId;
            }

            id = R.id.bookCoverShimmer;
            ShimmerFrameLayout bookCoverShimmer = rootView.findViewById(id);

            id = R.id.bookDiscountLabel;
            ImageView bookDiscountLabel = rootView.findViewById(id);

            id = R.id.bookItemsList;
            RecyclerView bookItemsList = rootView.findViewById(id);
            if (bookItemsList == null) {
                break missingId;
            }

            id = R.id.bookMinAge;
            ImageView bookMinAge = rootView.findViewById(id);

            id = R.id.bookPager;
            ViewPager2 bookPager = rootView.findViewById(id);
            if (bookPager == null) {
                break missingId;
            }

            id = R.id.bookPreorderLabel;
            ImageView bookPreorderLabel = rootView.findViewById(id);

            id = R.id.bookTabs;
            TabLayout bookTabs = rootView.findViewById(id);
            if (bookTabs == null) {
                break missingId;
            }

            id = R.id.bookToolbar;
            Toolbar bookToolbar = rootView.findViewById(id);
            if (bookToolbar == null) {
                break missingId;
            }

            id = R.id.bookToolbarButton;
            LoadingButtonView bookToolbarButton = rootView.findViewById(id);
            if (bookToolbarButton == null) {
                break missingId;
            }

            // The last four lookups are all optional, so past bookToolbarButton bind cannot throw
            // for a missing child. Only the FrameLayout cast of the root below can still fail.
            id = R.id.card_book_container;
            FrameLayout cardBookContainer = rootView.findViewById(id);

            id = R.id.cl_fragment_book;
            CoordinatorLayout clFragmentBook = rootView.findViewById(id);

            id = R.id.collapsing_content;
            ConstraintLayout collapsingContent = rootView.findViewById(id);

            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);

            // The root is cast to FrameLayout only here, after every required child has been
            // found.
            return new FragmentBookBinding((FrameLayout) rootView, bookAppbar,
                    bookCardCollapsingLayout, bookCardCollapsingToolbar, bookCoverImage,
                    bookCoverImageBackground, bookCoverShimmer, bookDiscountLabel, bookItemsList,
                    bookMinAge, bookPager, bookPreorderLabel, bookTabs, bookToolbar,
                    bookToolbarButton, cardBookContainer, clFragmentBook, collapsingContent,
                    collapsingToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
