/*
 * Drives the review list on a book card, which has four row kinds: a loading placeholder while no
 * response has arrived, a rating-and-write-review form when the book has no reviews, review rows,
 * and a "more" footer while fewer reviews are shown than the total. The first setReviewResponse
 * call shows up to defaultReviewsToShow reviews, and each later call grows the list by up to 20. A
 * footer click sets isLoading and passes the new limit to onMoreClickedListener; setReviewResponse
 * or notifyDownloadFailed clears it again. The form's rating, rating-changed and sent flags live
 * in the adapter, so a rebind restores them.
 */
package ru.calvovel.android.ui.adapters;

import android.content.res.ColorStateList;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.network.catalit.requests.GetReviewsRequest;
import ru.calvovel.android.ui.adapters.holders.ReviewHolder;
import ru.calvovel.android.ui.views.MoreTextView;
import ru.calvovel.android.commons.views.SimpleRatingBar;
import ru.calvovel.android.utils.UiUtils;

public class BookCardReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_REVIEW = 0;
    private static final int VIEW_TYPE_FOOTER = 1;
    private static final int VIEW_TYPE_EMPTY_VIEW = 2;
    private static final int VIEW_TYPE_LOADING_VIEW = 3;
    /**
     * Size of the first page taken from the first non-empty response; later pages are 20 at a
     * time.
     */
    private final int defaultReviewsToShow;
    /**
     * Palette for review rows, chosen by adapter position modulo its length.
     */
    private final int[] colors;
    /**
     * Review text strictly longer than this switches the form to its green "long enough" styling.
     */
    public static int MIN_REVIEW_LENGTH = 140;
    private final OnSendReviewButtonClickedListener onSendReviewButtonClickedListener;
    private BookCardQuotesAdapter.OnMoreClicked onMoreClickedListener;
    private SimpleRatingBar.OnRatingBarChangeListener onRatingBarChangeListener;
    /**
     * Collapsed flag per adapter position; a missing entry reads as collapsed (true) when bound.
     */
    private SparseBooleanArray reviewsMoreStatus = new SparseBooleanArray();
    /**
     * Running count of shown reviews, used to size the next page and the footer text; it is never
     * reset.
     */
    private int visibleReviews = 0;
    /**
     * Null reviews mark the state before any response, which makes the single row a loading view.
     */
    private GetReviewsRequest.ReviewResponse reviewResponse = new GetReviewsRequest.ReviewResponse(null, 0);
    private int bookRating;
    /**
     * Set only by a user touch on the form's rating bar; once true, the rate status text stays
     * visible.
     */
    private boolean ratingHasChanged;
    /**
     * Once true, every bind of the form shows it locked as sent.
     */
    private boolean isReviewSent;
    private boolean isLoading = false;

    public interface OnSendReviewButtonClickedListener {
        void onSendReviewButtonClicked(CharSequence reviewText, int rating);
    }

    public BookCardReviewsAdapter(int reviewsToShow,
                                  BookCardQuotesAdapter.OnMoreClicked onMoreClickedListener,
                                  SimpleRatingBar.OnRatingBarChangeListener onRatingBarChangeListener,
                                  OnSendReviewButtonClickedListener onSendReviewButtonClickedListener,
                                  int bookRating) {
        defaultReviewsToShow = reviewsToShow;
        this.onRatingBarChangeListener = onRatingBarChangeListener;
        this.onMoreClickedListener = onMoreClickedListener;
        this.onSendReviewButtonClickedListener = onSendReviewButtonClickedListener;
        // Reads the palette through the LitresApp singleton, so the application instance must
        // exist before this adapter is built.
        colors = LitresApp.getInstance().getApplicationContext().getResources().getIntArray(R.array.reviews_first_letter_colors);
        this.bookRating = bookRating;
    }

    public void setOnMoreClickedListener(BookCardQuotesAdapter.OnMoreClicked onMoreClickedListener) {
        this.onMoreClickedListener = onMoreClickedListener;
    }

    public GetReviewsRequest.ReviewResponse getReviewResponse() {
        return reviewResponse;
    }

    /**
     * Expects each incoming response to hold the reviews from the start of the list, because only
     * leading sublists are copied; its reviews must be non-null. If a later response is not longer
     * than the shown list, only isLoading is cleared.
     */
    public void setReviewResponse(GetReviewsRequest.ReviewResponse reviewResponse) {
        int currentReviewCount = visibleReviews;
        // First response: an empty incoming list leaves an empty list with totalCount 0, so the
        // form row is shown. Example with defaultReviewsToShow 3 and 10 incoming of 50 total: 3
        // are kept, visibleReviews becomes 3, and a footer follows.
        if (this.reviewResponse.reviews == null) {
            this.reviewResponse.reviews = new ArrayList<>();
            if (reviewResponse.reviews.size() > 0) {
                this.reviewResponse.totalCount = reviewResponse.totalCount;
                int showCount = Math.min(defaultReviewsToShow, reviewResponse.reviews.size());
                this.reviewResponse.reviews = new ArrayList<>(reviewResponse.reviews.subList(0, showCount));
            }
            visibleReviews += this.reviewResponse.reviews.size();
            notifyDataSetChanged();
        } else if (reviewResponse.reviews.size() > this.reviewResponse.reviews.size()) {
            // Example: 3 shown, 50 total, 23 incoming gives min(3 + 20, 23) = 23 reviews, and
            // visibleReviews grows by min(50 - 3, 20) = 20 to 23. totalCount is not updated here.
            this.reviewResponse.reviews = new ArrayList<>(reviewResponse.reviews.subList(0, Math.min(visibleReviews + 20, reviewResponse.reviews.size())));
            visibleReviews += Math.min(reviewResponse.totalCount - visibleReviews, 20);
            // The old footer position now holds a review, so it is rebound and the rows after it
            // are inserted.
            notifyItemChanged(currentReviewCount);
            notifyItemRangeInserted(currentReviewCount + 1, getItemCount() - currentReviewCount - 1);
        }
        // Cleared in every branch so the footer's next bind shows the button again.
        isLoading = false;
    }

    /**
     * Rebinds the last review and the footer so the divider and the button return to the
     * not-loading state.
     */
    public void notifyDownloadFailed() {
        isLoading = false;
        notifyItemRangeChanged(getItemCount() - 2, 2);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == VIEW_TYPE_FOOTER) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_card_quotes_footer, parent, false);
            int margin = (int) itemView.getContext().getResources().getDimension(R.dimen.book_card_full_horizontal_padding);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                params.setMarginStart(margin);
                params.setMarginEnd(margin);
            } else {
                params.leftMargin = margin;
                params.rightMargin = margin;
            }
            itemView.setLayoutParams(params);
            return new BookCardQuotesAdapter.FooterMoreButtonViewHolder(itemView);
        } else if (viewType == VIEW_TYPE_REVIEW) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_book_user_review_for_bookcard, parent, false);
            int paddingStart = (int) itemView.getContext().getResources().getDimension(R.dimen.book_card_full_horizontal_padding);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                itemView.setPaddingRelative(paddingStart, itemView.getPaddingTop(), paddingStart, itemView.getPaddingBottom());
            } else {
                itemView.setPadding(paddingStart, itemView.getPaddingTop(), paddingStart, itemView.getPaddingBottom());
            }
            return new ReviewMoreTextViewHolder(itemView);
        } else if (viewType == VIEW_TYPE_EMPTY_VIEW) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_reviews_list_empty, parent, false);
            int paddingStart = (int) itemView.getContext().getResources().getDimension(R.dimen.book_card_full_horizontal_padding);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                itemView.setPaddingRelative(paddingStart, itemView.getPaddingTop(), paddingStart, itemView.getPaddingBottom());
            } else {
                itemView.setPadding(paddingStart, itemView.getPaddingTop(), paddingStart, itemView.getPaddingBottom());
            }
            return new EmptyViewHolder(itemView);
        } else if (viewType == VIEW_TYPE_LOADING_VIEW) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.reviews_item_loading_view_container, parent, false);
            int paddingStart = (int) itemView.getContext().getResources().getDimension(R.dimen.book_card_full_horizontal_padding);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                itemView.setPaddingRelative(paddingStart, itemView.getPaddingTop(), paddingStart, itemView.getPaddingBottom());
            } else {
                itemView.setPadding(paddingStart, itemView.getPaddingTop(), paddingStart, itemView.getPaddingBottom());
            }
            return new LoadingViewHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder genericHolder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_FOOTER) {
            final BookCardQuotesAdapter.FooterMoreButtonViewHolder holder = (BookCardQuotesAdapter.FooterMoreButtonViewHolder) genericHolder;
            if (isLoading) {
                holder.pbMore.setVisibility(View.VISIBLE);
                holder.btnMore.setVisibility(View.GONE);
            } else {
                // Size of the next page, e.g. 50 total and 43 shown gives 7; it sets both the
                // plural and the number in the button text.
                int nextRequestCount = Math.min(reviewResponse.totalCount - visibleReviews, 20);
                holder.pbMore.setVisibility(View.GONE);
                holder.btnMore.setVisibility(View.VISIBLE);
                String moreText = genericHolder.itemView.getContext().getResources().getQuantityString(R.plurals.book_card_review, nextRequestCount, nextRequestCount);
                holder.btnMore.setText(moreText);
                // Switches to the progress view at once, then marks loading and rebinds the last
                // review and the footer so the divider stays visible and the footer keeps its
                // progress state. The limit is the new total to show, e.g. 43 + 7 = 50.
                holder.btnMore.setOnClickListener(view -> {
                    holder.pbMore.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                    isLoading = true;
                    notifyItemRangeChanged(reviewResponse.reviews.size() - 1, 2);
                    int newLimit = visibleReviews + Math.min(reviewResponse.totalCount - visibleReviews, 20);
                    if (onMoreClickedListener != null) {
                        onMoreClickedListener.onMoreClicked(newLimit);
                    }
                });

            }
        } else if (viewType == VIEW_TYPE_REVIEW) {
            // Example: with a 5-color palette, position 7 takes index 2.
            int colorIndex = position % colors.length;
            int color = colors[colorIndex];
            // Saves the new collapsed state under the position captured at bind time (expanded
            // stores false, collapsed stores true) and rebinds, so the state survives recycling.
            MoreTextView.Watcher moreWatcher = new MoreTextView.Watcher() {
                @Override
                public void onExpanded() {
                    reviewsMoreStatus.append(position, false);
                    notifyItemChanged(position);
                }

                @Override
                public void onCollapsed() {
                    reviewsMoreStatus.append(position, true);
                    notifyItemChanged(position);
                }
            };
            ReviewMoreTextViewHolder holder = (ReviewMoreTextViewHolder) genericHolder;
            holder.setup(genericHolder.itemView.getContext(), reviewResponse.reviews.get(position), color, false, moreWatcher);
            holder.mReviewTV.toggleCollapsed(reviewsMoreStatus.get(position, true));
            // The divider is hidden only under the last review, and only while no further page is
            // loading.
            if (position < reviewResponse.reviews.size() - 1 || isLoading) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.INVISIBLE);
            }
        } else if (viewType == VIEW_TYPE_EMPTY_VIEW) {
            bindEmptyView((EmptyViewHolder) genericHolder);
        }
    }

    /**
     * Binds the form shown when there are no reviews. A rating change made by the user is stored,
     * forwarded to the outer listener and rebinds item 0, which is the form itself. setRating
     * below does not take that branch because it is not flagged fromUser.
     */
    private void bindEmptyView(EmptyViewHolder holder) {
        holder.simpleRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (fromUser) {
                bookRating = (int) rating;
                ratingHasChanged = true;
                if (onRatingBarChangeListener != null) {
                    onRatingBarChangeListener.onRatingChanged(ratingBar, rating, fromUser);
                }
                notifyItemChanged(0);
            }
        });
        holder.simpleRatingBar.setRating(bookRating);
        if (ratingHasChanged) {
            holder.tvRateStatus.setVisibility(View.VISIBLE);
        }
        if (!isReviewSent) {
            defaultTextViewColor(holder);
            // While the text is longer than MIN_REVIEW_LENGTH, the helper and counter are hidden
            // and the box and hint turn green; otherwise the default styling returns.
            holder.tilReview.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > MIN_REVIEW_LENGTH) {
                        holder.tilReview.setHelperTextEnabled(false);
                        holder.tilReview.setCounterEnabled(false);
                        holder.tilReview.setBoxStrokeColor(holder.itemView.getResources().getColor(R.color.india_green));
                        holder.tilReview.setDefaultHintTextColor(ColorStateList.valueOf(holder.itemView.getResources().getColor(R.color.india_green)));
                    } else {
                        defaultTextViewColor(holder);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Sends the current text and the bar rating rounded to an int, e.g. 3.5 becomes 4.
            holder.btnSendReview.setOnClickListener(view -> {
                if (onSendReviewButtonClickedListener != null) {
                    onSendReviewButtonClickedListener.onSendReviewButtonClicked(holder.tietReview.getText(), Math.round(holder.simpleRatingBar.getRating()));
                }
            });
        } else {
            // Sent state: input disabled, send button gone, sent notice shown, keyboard hidden,
            // box grey, counter off.
            holder.tilReview.setEnabled(false);
            holder.btnSendReview.setVisibility(View.GONE);
            holder.tvSentStatus.setVisibility(View.VISIBLE);
            UiUtils.hideKeyBoard(holder.itemView.getContext(), holder.tietReview);
            holder.tilReview.setBoxStrokeColor(holder.tilReview.getResources().getColor(R.color.text_color_gray_book_card));
            holder.tilReview.setCounterEnabled(false);
        }
    }

    /**
     * A null or empty list gives one row (loading or form). Otherwise a footer is added unless all
     * totalCount reviews are shown, e.g. 3 of 50 gives 4 rows and 50 of 50 gives 50.
     */
    @Override
    public int getItemCount() {
        if (reviewResponse.reviews == null) {
            return 1;
        }
        if (reviewResponse.reviews.size() == 0) {
            return 1;
        }
        return reviewResponse.reviews.size() == reviewResponse.totalCount
                ? reviewResponse.reviews.size()
                : reviewResponse.reviews.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (reviewResponse.reviews == null) {
            return VIEW_TYPE_LOADING_VIEW;
        }
        if (reviewResponse.reviews.size() == 0) {
            return VIEW_TYPE_EMPTY_VIEW;
        }
        // The footer sits right after the last review, at index reviews.size().
        return position == reviewResponse.reviews.size() ? VIEW_TYPE_FOOTER : VIEW_TYPE_REVIEW;
    }

    /**
     * A full rebind is needed so the form switches to its locked sent state.
     */
    public void setReviewSentStatus() {
        isReviewSent = true;
        notifyDataSetChanged();
    }

    /**
     * Rebinds row 0, which shows the rating only while the form is the displayed row.
     */
    public void updateRating(int rating) {
        bookRating = rating;
        notifyItemChanged(0);
    }

    /**
     * Adds the collapsible review text and the row divider to the base review holder.
     */
    static class ReviewMoreTextViewHolder extends ReviewHolder {
        MoreTextView mReviewTV;
        View divider;

        ReviewMoreTextViewHolder(View v) {
            super(v);
            mReviewTV = v.findViewById(R.id.tv_review);
            divider = v.findViewById(R.id.review_divider);
        }
    }

    /**
     * Holds the rating bar, review input, status texts and send button of the no-reviews form.
     */
    private static class EmptyViewHolder extends RecyclerView.ViewHolder {

        SimpleRatingBar simpleRatingBar;
        TextView tvRateStatus;
        TextInputLayout tilReview;
        TextInputEditText tietReview;
        TextView tvSentStatus;
        Button btnSendReview;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            simpleRatingBar = itemView.findViewById(R.id.srb_user_rating);
            tvRateStatus = itemView.findViewById(R.id.tv_rate_status);
            tilReview = itemView.findViewById(R.id.til_review);
            tietReview = itemView.findViewById(R.id.et_review);
            tvSentStatus = itemView.findViewById(R.id.tv_review_sent_status);
            btnSendReview = itemView.findViewById(R.id.btn_write_review);
        }
    }

    private static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Default form styling: grey box and hint, with the helper text (in the error color) and the
     * character counter shown.
     */
    private void defaultTextViewColor(EmptyViewHolder holder) {
        holder.tilReview.setBoxStrokeColor(holder.tilReview.getResources().getColor(R.color.text_color_gray_book_card));
        holder.tilReview.setDefaultHintTextColor(ColorStateList.valueOf(holder.tilReview.getResources().getColor(R.color.text_color_gray_book_card)));
        holder.tilReview.setHelperTextEnabled(true);
        holder.tilReview.setCounterEnabled(true);
        holder.tilReview.setHelperTextColor(
                ColorStateList.valueOf(
                        holder.tilReview.getResources().getColor(R.color.colorError)
                ));
    }
}
