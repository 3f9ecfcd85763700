/*
 * Lists the reviews of one book, using the loading, content and error states and toolbar handling
 * inherited from BaseDynamicToolbarFragment. onCreate reads the book id from the arguments.
 * onViewCreated finds the views, sets a review adapter and spacing decoration on the recycler
 * view, and starts a request for offset 0 with limit 30. loadReviews shows the loading state, asks
 * LTCatalitClient for the page and moves to content or error from its callbacks. The error view's
 * retry button repeats the first-page request.
 */
package ru.calvovel.android.ui.fragments;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.models.Review;
import ru.calvovel.android.ui.adapters.LTReviewAdapter;

public class BookReviewsListFragment extends BaseDynamicToolbarFragment {
    /**
     * Prefixed with the class's full name, so the key cannot clash with similarly named keys from
     * other classes.
     */
    public static final String ARGUMENT_BOOK_ID = BookReviewsListFragment.class.getName() + ".ARGUMENT_BOOK_ID";

    public long bookId;

    public List<Review> reviews;

    public LTReviewAdapter adapter;

    /**
     * Set before each request and cleared in both callbacks, so only one request runs at a time.
     */
    public boolean isLoading;

    public static Bundle getArguments(final long bookId) {
        final Bundle args = new Bundle();
        args.putLong(ARGUMENT_BOOK_ID, bookId);
        return args;
    }

    public static BookReviewsListFragment newInstance(long bookId) {
        final BookReviewsListFragment bookReviewsListFragment = new BookReviewsListFragment();
        bookReviewsListFragment.setArguments(getArguments(bookId));
        return bookReviewsListFragment;
    }

    public BookReviewsListFragment() {
        // required empty constructor
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        final Bundle args = getArguments();
        // Fails fast when the book id is missing; no other argument is checked.
        if (args == null || !args.containsKey(ARGUMENT_BOOK_ID))
            throw new IllegalArgumentException("bookId and sortOrder must be not null");

        bookId = args.getLong(ARGUMENT_BOOK_ID);

        // Starts empty and is replaced by each loaded page.
        reviews = new ArrayList<>();
    }

    @Override
    public @Nullable

    View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_reviews_list, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires the layout's reviewsList view to be an AutofitRecyclerView.
        mRecyclerView = (AutofitRecyclerView) view.findViewById(R.id.reviewsList);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.addItemDecoration(new ReviewSpacingDecoration());

        adapter = new LTReviewAdapter(getContext(), new ArrayList<>(), false) {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
                // View types 0 and 2 keep the base adapter's holders; every other type is inflated
                // as a user review item in a SimpleReviewHolder.
                if(viewType == 0 || viewType == 2){
                    return super.onCreateViewHolder(parent, viewType);
                }
                final View reviewView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_book_user_review, parent, false);
                return new LTReviewAdapter.SimpleReviewHolder(reviewView);
            }
        };
        mRecyclerView.setAdapter(adapter);

        mEmptyView = view.findViewById(R.id.empty_list_view);
        mLoadView = view.findViewById(R.id.loadView);
        mErrorView = view.findViewById(R.id.errorView);
        mErrorView.findViewById(R.id.errorRetryBtn).setOnClickListener(view2 -> {
            // Retry returns to the top and reloads the first page with the same limit of 30.
            mRecyclerView.scrollToPosition(0);
            showLoading();
            loadReviews(0, 30);
        });

        ((TextView) mEmptyView.findViewById(R.id.messageView)).setText(R.string.user_profile_no_review);

        showLoading();
        loadReviews(0, 30);
    }

    public final void loadReviews(final int offset, final int limit) {
        // A call while a request is in flight, such as a double tap on retry, returns here.
        if(isLoading) return;

        isLoading = true;
        showLoading();

        LTCatalitClient.getInstance().requestBookReviews(bookId, offset, limit,
                loadedReviews -> {
                    // The content state is shown before the items reach the adapter, and the whole
                    // loaded list is passed to addItems.
                    showContent();
                    reviews = loadedReviews;
                    adapter.addItems(reviews);
                    isLoading = false;
                },
                response -> {
                    // The HTTP status goes to showError, which shows the network message only for
                    // its two listed codes and otherwise the default message with an analytics
                    // event.
                    showError(response.getHttpStatus(), response.getMessage());
                    isLoading = false;
                });
    }

    @Override
    public String getScreenName() {
        return "REVIEWS LIST";
    }

    /**
     * Adds 20 raw pixels, not converted from dp, below the last item and above the first; other
     * items get none.
     */
    public static class ReviewSpacingDecoration extends RecyclerView.ItemDecoration{
        @Override
        public void getItemOffsets(final Rect outRect, final View view,
                                   final RecyclerView parent, final RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int bottomOffset = 20;
            // With a single item, position 0 is also the last and this branch wins, so it gets
            // only the bottom offset; with no items, every view falls to the zero branch.
            if(state.getItemCount() > 0 && parent.getChildAdapterPosition(view) == state.getItemCount() - 1){
                outRect.set(0,0,0,bottomOffset);
            } else if(state.getItemCount() > 0 && parent.getChildAdapterPosition(view) == 0){
                outRect.set(0, bottomOffset,0,0);
            } else {
                outRect.set(0,0,0,0);
            }
        }
    }

    /**
     * Adds 8dp below the last item only; every other item gets no offset (as the store tab lists do).
     */
    public static class BottomOffsetDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int itemCount = state.getItemCount();
            if (itemCount > 0 && parent.getChildAdapterPosition(view) == itemCount - 1) {
                // Density converts the 8dp to pixels and the cast truncates: density 1.75 gives 14
                // pixels, density 2.5 gives 20.
                int bottomOffset = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8f, view.getResources().getDisplayMetrics());
                outRect.set(0, 0, 0, bottomOffset);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }
}
