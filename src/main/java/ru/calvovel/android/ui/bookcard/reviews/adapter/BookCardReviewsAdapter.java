/*
 * Feeds a RecyclerView with a book's reviews, one page at a time, plus one extra row whose kind
 * depends on state. Before any data there is a loading row. A book with no reviews gets a
 * rate-and-write form, and a footer offering more appears while fewer reviews are held than the
 * total. getItemCount and getItemViewType both read reviewResponse and must stay in step.
 * setReviewResponse is the only method here that grows the list, trimming each incoming list and
 * firing matching notifications. The adapter passes itself to its listener objects, which can
 * reach its public state.
 */
package ru.calvovel.android.ui.bookcard.reviews.adapter;

import android.content.res.ColorStateList;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.common.di.helpers.AppConfigurationHelper;

import callbacks.app.android.ui.bookcard.reviews.adapter.LoadMoreClickListener;
import callbacks.app.android.ui.bookcard.reviews.adapter.ReviewRatingListener;
import callbacks.app.android.ui.bookcard.reviews.adapter.ReviewTextWatcher;
import callbacks.app.android.ui.bookcard.reviews.adapter.SendReviewClickListener;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.core.utils.UiUtilsKt;
import ru.calvovel.android.network.request.GetReviewsRequest;
import ru.calvovel.android.ui.bookcard.full.adapter.LoadingViewHolder;
import ru.calvovel.android.ui.bookcard.quotes.adapter.BookCardQuotesAdapter;
import ru.calvovel.android.ui.bookcard.quotes.adapter.FooterMoreButtonViewHolder;
import ru.calvovel.android.ui.views.MoreTextView;
import ru.calvovel.android.commons.views.SimpleRatingBar;

public class BookCardReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and not final, so any caller can change it.
     */
    public static int MIN_REVIEW_LENGTH = 120;

    private static final int TYPE_FOOTER_SHOW_MORE = 1;
    private static final int TYPE_REVIEW_ROW = 0;
    private static final int TYPE_EMPTY_VIEW = 2;
    private static final int TYPE_LOADING_VIEW = 3;
    public boolean isLoading;
    /**
     * Number of reviews counted as loaded. The footer's offered count is worked out from this
     * value, not from the list size.
     */
    public int loadedCount = 0;
    public GetReviewsRequest.ReviewResponse reviewResponse;
    public BookCardQuotesAdapter.OnMoreClicked moreClickedListener;
    /**
     * Largest number of reviews kept from the first response. Later responses grow the list by at
     * most 20.
     */
    public final int pageSize;

    @NonNull
    public final OnSendReviewButtonClickedListener sendReviewListener;
    public SimpleRatingBar.OnRatingBarChangeListener ratingListener;
    public int rating;
    public boolean showRateStatus;
    public boolean reviewSent;

    /**
     * Collapse flag per adapter position. A position with no entry reads as collapsed.
     */
    public SparseBooleanArray collapsedStates = new SparseBooleanArray();
    /**
     * Colors cycled across review rows by position. The array must hold at least one color, or the
     * modulo in onBindViewHolder divides by zero.
     */
    public final int[] firstLetterColors;

    public interface OnSendReviewButtonClickedListener {
        void onSendReviewButtonClicked(CharSequence text, int rating);
    }

    public BookCardReviewsAdapter(int pageSize,
                                  @NonNull BookCardQuotesAdapter.OnMoreClicked moreClickedListener,
                                  @NonNull SimpleRatingBar.OnRatingBarChangeListener ratingListener,
                                  @NonNull OnSendReviewButtonClickedListener sendReviewListener,
                                  int rating) {
        // Starts with a null review list, which makes the adapter show the loading row until the
        // first setReviewResponse.
        this.reviewResponse = new GetReviewsRequest.ReviewResponse(null, 0);
        this.isLoading = false;
        this.pageSize = pageSize;
        this.ratingListener = ratingListener;
        this.moreClickedListener = moreClickedListener;
        this.sendReviewListener = sendReviewListener;
        this.firstLetterColors = LitresApp.getInstance().getApplicationContext().getResources().getIntArray(R.array.reviews_first_letter_colors);
        this.rating = rating;
    }

    @Override
    public int getItemCount() {
        if (reviewResponse.reviews == null) {
            return 1;
        } else if (reviewResponse.reviews.size() == 0) {
            return 1;
        } else if (reviewResponse.reviews.size() == reviewResponse.totalCount) {
            return reviewResponse.reviews.size();
        } else return reviewResponse.reviews.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (reviewResponse.reviews == null) {
            return TYPE_LOADING_VIEW;
        } else if (reviewResponse.reviews.size() == 0) {
            return TYPE_EMPTY_VIEW;
        } else if (position == reviewResponse.reviews.size()) {
            return TYPE_FOOTER_SHOW_MORE;
        } else return TYPE_REVIEW_ROW;
    }

    public GetReviewsRequest.ReviewResponse getReviewResponse() {
        return reviewResponse;
    }


    /**
     * Clears loading and rebinds the last review and the footer. The footer then leaves its
     * loading state, and the last divider is rechecked against the cleared flag.
     */
    public void notifyDownloadFailed() {
        isLoading = false;
        notifyItemRangeChanged(getItemCount() - 2, 2);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if (type == TYPE_FOOTER_SHOW_MORE) {
            FooterMoreButtonViewHolder showMoreViewHolder = (FooterMoreButtonViewHolder) holder;
            if (isLoading) {
                showMoreViewHolder.setLoadingState();
            } else {
                // Offers up to 20 more. For example, totalCount 57 and loadedCount 40 gives
                // min(17, 20) = 17, which picks the plural string form for 17. A result of 0 shows
                // the footer's empty state.
                int count = Math.min(reviewResponse.totalCount - loadedCount, 20);
                if (count == 0) {
                    showMoreViewHolder.setEmptyState();
                } else {
                    String text = holder.itemView.getContext().getResources().getQuantityString(R.plurals.book_card_review, count, count);
                    showMoreViewHolder.setTextState(text, new LoadMoreClickListener(this, showMoreViewHolder, position));
                }
            }
        } else if (type == TYPE_REVIEW_ROW) {
            // Cycles colors by position, so with 5 colors position 7 uses index 2.
            int dotColor = firstLetterColors[position % (firstLetterColors.length)];

            // Each callback stores the new state under this row's position and rebinds the row. A
            // rebind re-reads the state, so the position keeps it when scrolled back into view.
            MoreTextView.Watcher watcher = new MoreTextView.Watcher() {
                @Override
                public void onCollapsed() {
                    collapsedStates.append(position, true);
                    notifyItemChanged(position);
                }

                @Override
                public void onExpanded() {
                    collapsedStates.append(position, false);
                    notifyItemChanged(position);
                }
            };
            ReviewMoreTextViewHolder bookReviewHolder = (ReviewMoreTextViewHolder) holder;
            bookReviewHolder.setup(holder.itemView.getContext(), reviewResponse.reviews.get(position), dotColor, false, watcher);
            // Missing entries default to true, so every review opens collapsed until the user
            // expands it.
            bookReviewHolder.mReviewTV.toggleCollapsed(collapsedStates.get(position, true));

            // Hides the divider under the last review only when no further page is loading.
            if (position >= reviewResponse.reviews.size() - 1 && !isLoading) {
                bookReviewHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                bookReviewHolder.divider.setVisibility(View.VISIBLE);
            }
        } else if (type == TYPE_EMPTY_VIEW) {
            EmptyReviewsViewHolder emptyViewHolder = (EmptyReviewsViewHolder) holder;
            // The empty view is the only row type with a rating bar and review form. Its state
            // comes from rating, showRateStatus and reviewSent.
            emptyViewHolder.simpleRatingBar.setOnRatingBarChangeListener(new ReviewRatingListener(this));
            emptyViewHolder.simpleRatingBar.setRating(rating);
            // The status line is only ever made visible in this method.
            if (showRateStatus) {
                emptyViewHolder.tvRateStatus.setVisibility(View.VISIBLE);
            }

            // Before sending, the form is styled and wired for typing and sending. After sending,
            // it is locked: input disabled, send button removed, sent message shown, keyboard
            // closed and counter turned off.
            if (!reviewSent) {
                styleReviewInput(emptyViewHolder);
                emptyViewHolder.tilReview.getEditText().addTextChangedListener(new ReviewTextWatcher(this, emptyViewHolder));
                emptyViewHolder.btnSendReview.setOnClickListener(new SendReviewClickListener(this, emptyViewHolder));
            } else {
                emptyViewHolder.tilReview.setEnabled(false);

                emptyViewHolder.btnSendReview.setVisibility(View.GONE);

                emptyViewHolder.tvSentStatus.setVisibility(View.VISIBLE);

                UiUtilsKt.hideKeyBoard(
                        emptyViewHolder.itemView.getContext(),
                        emptyViewHolder.tietReview
                );

                emptyViewHolder.tilReview.setBoxStrokeColor(
                        emptyViewHolder
                                .tilReview
                                .getResources()
                                .getColor(R.color.text_color_gray_book_card)
                );
                emptyViewHolder.tilReview.setCounterEnabled(false);
            }
        }
    }

    /**
     * Puts the input in its editable look: gray stroke and hint, counter and helper text on,
     * helper text in the error color.
     */
    public final void styleReviewInput(EmptyReviewsViewHolder emptyViewHolder) {
        emptyViewHolder.tilReview.setBoxStrokeColor(
                emptyViewHolder
                        .tilReview
                        .getResources()
                        .getColor(R.color.text_color_gray_book_card)
        );
        emptyViewHolder.tilReview.setDefaultHintTextColor(
                ColorStateList.valueOf(
                        emptyViewHolder
                                .tilReview
                                .getResources()
                                .getColor(R.color.text_color_gray_book_card)
                )
        );
        emptyViewHolder.tilReview.setHelperTextEnabled(true);
        emptyViewHolder.tilReview.setCounterEnabled(true);
        emptyViewHolder
                .tilReview
                .setHelperTextColor(
                        ColorStateList
                                .valueOf(
                                        emptyViewHolder.
                                                tilReview
                                                .getResources()
                                                .getColor(R.color.colorError)
                                )
                );
    }

    /**
     * Position 0 is where the empty-view row sits when the list is empty, so rebinding it redraws
     * the rating bar with the new value.
     */
    public void updateRating(int rating) {
        this.rating = rating;
        notifyItemChanged(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER_SHOW_MORE) {
            View v = AppConfigurationHelper.inflateView(parent, R.layout.book_card_quotes_footer, parent, false);
            final int padding = (int) (v.getContext().getResources().getDimension(R.dimen.book_card_full_horizontal_padding));
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) v.getLayoutParams();
            params.setMarginStart(padding);
            params.setMarginEnd(padding);
            v.setLayoutParams(params);
            return new FooterMoreButtonViewHolder(v);
        } else if (viewType == TYPE_REVIEW_ROW) {
            View v = AppConfigurationHelper.inflateView(parent, R.layout.listitem_book_user_review_for_bookcard
                    , parent, false);
            final int padding = (int) (v.getContext().getResources().getDimension(R.dimen.book_card_full_horizontal_padding));
            v.setPaddingRelative(padding, v.getPaddingTop(), padding, v.getPaddingBottom());
            return new ReviewMoreTextViewHolder(v);
        } else if (viewType == TYPE_EMPTY_VIEW) {
            View v = AppConfigurationHelper.inflateView(parent, R.layout.view_reviews_list_empty
                    , parent, false);
            final int padding = (int) (v.getContext().getResources().getDimension(R.dimen.book_card_full_horizontal_padding));
            v.setPaddingRelative(padding, v.getPaddingTop(), padding, v.getPaddingBottom());
            return new EmptyReviewsViewHolder(v);
        } else if (viewType == TYPE_LOADING_VIEW) {
            View v = AppConfigurationHelper.inflateView(parent, R.layout.reviews_item_loading_view_container,
                    parent, false);
            final int padding = (int) (v.getContext().getResources().getDimension(R.dimen.book_card_full_horizontal_padding));
            v.setPaddingRelative(padding, v.getPaddingTop(), padding, v.getPaddingBottom());
            return new LoadingViewHolder(v);
        }

        return null;
    }

    public void setOnMoreClickedListener(BookCardQuotesAdapter.OnMoreClicked listener) {
        this.moreClickedListener = listener;
    }

    /**
     * The first call, made while the list is still null, replaces the loading row with at most
     * pageSize reviews and copies totalCount. An empty response leaves an empty list, which shows
     * the empty view. Later calls act only when the response holds more reviews than are shown. In
     * every case isLoading ends false. The incoming reviews list must not be null.
     */
    public void setReviewResponse(GetReviewsRequest.ReviewResponse reviewResponse) {
        int prevCount = loadedCount;
        if (this.reviewResponse.reviews == null) {
            this.reviewResponse.reviews = new ArrayList<>();
            if (reviewResponse.reviews.size() > 0) {
                this.reviewResponse.totalCount = reviewResponse.totalCount;
                int count = Math.min(pageSize, reviewResponse.reviews.size());
                // Copies the slice into a new list, so the adapter does not hold a view into the
                // caller's list.
                this.reviewResponse.reviews = new ArrayList<>(reviewResponse.reviews.subList(0, count));
            }
            loadedCount += this.reviewResponse.reviews.size();
            // A full refresh is used because the single loading row becomes a differently typed
            // set of rows.
            notifyDataSetChanged();
        } else{
            if (reviewResponse.reviews.size() > this.reviewResponse.reviews.size()) {
                // Keeps at most 20 past loadedCount. For example, loadedCount 10 with a 30-item
                // response keeps 30, and loadedCount becomes 10 + min(57 - 10, 20) = 30 when
                // totalCount is 57.
                int count = Math.min(loadedCount + 20, reviewResponse.reviews.size());
                this.reviewResponse.reviews = new ArrayList<>(reviewResponse.reviews.subList(0, count));
                loadedCount += Math.min(reviewResponse.totalCount - loadedCount, 20);
                // Rebinds the former last review and the footer position, then inserts the new
                // rows. With prevCount 10 and 31 rows now, it inserts 20 rows starting at 11.
                notifyItemRangeChanged(prevCount - 1, 2);
                notifyItemRangeInserted(prevCount + 1, getItemCount() - prevCount - 1);
            }
        }
        isLoading = false;
    }

    public void setReviewSentStatus() {
        reviewSent = true;
        notifyDataSetChanged();
    }
}
