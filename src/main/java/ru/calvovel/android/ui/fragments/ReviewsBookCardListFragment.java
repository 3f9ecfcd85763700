/*
 * Shows a book's reviews in a paged list and lets the user rate the book and send a review. Review
 * pages come from the parent fragment through ReviewsQuotesUpdater, starting at offset 0 once the
 * view exists, and return through the ReviewsUpdatesListener callbacks. The starting vote is read
 * from the parent BookCardFragment's book. A rating chosen here is written to that book, the
 * parent, the local database and the server, while onRatingUpdated applies ratings coming in from
 * outside. Sending a review checks its length first and may also post the rating.
 */
package ru.calvovel.android.ui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.sql.SQLException;

import ru.calvovel.android.R;
import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.catalit.requests.GetReviewsRequest;
import ru.calvovel.android.ui.adapters.BookCardReviewsAdapter;
import ru.calvovel.android.commons.views.SimpleRatingBar;

import timber.log.Timber;

public class ReviewsBookCardListFragment extends BaseDynamicToolbarFragment implements
        BookCardFragment.ReviewsUpdatesListener, SimpleRatingBar.OnRatingBarChangeListener,
        BookCardReviewsAdapter.OnSendReviewButtonClickedListener, BookCardFragment.BookRatingUpdatedListener{
    public static final String BOOK_ID = "BOOK_ID";
    private static final String REVIEWS_BOOK_CARD_LIST_FRAGMENT = "REVIEWS_BOOK_CARD_LIST_FRAGMENT";

    private static final int DEFAULT_TO_SHOW_NUMBER = 10;
    /**
     * Zero when the arguments lack an id; no reviews are requested then, but the rating and review
     * posts still use this value.
     */
    private long bookId;
    private RecyclerView rvReviews;
    private BookCardReviewsAdapter reviewsAdapter;
    /**
     * Book taken from the parent in onViewCreated; null when there is no parent fragment or it
     * returns none. Vote changes are written into it.
     */
    private Book book;

    public ReviewsBookCardListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment ReviewsBookCardListFragment
     */
    public static ReviewsBookCardListFragment newInstance(long bookId) {
        ReviewsBookCardListFragment fragment = new ReviewsBookCardListFragment();
        Bundle args = new Bundle();
        args.putLong(BOOK_ID, bookId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null && args.containsKey(BOOK_ID)) {
            bookId = args.getLong(BOOK_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_review_book_card_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rvReviews = view.findViewById(R.id.rv_reviews);
        // Stays 0 when the book or its vote is unknown; the adapter starts from this value.
        int userVote = 0;
        if(getParentFragment() != null) {
            book = ((BookCardFragment)getParentFragment()).getBook();
            if(book != null && book.getMyVote() != null) {
                userVote = book.getMyVote();
            }
        }

        // Besides the load-more callback, this fragment is passed as both the rating listener and
        // the send-review listener.
        reviewsAdapter = new BookCardReviewsAdapter(DEFAULT_TO_SHOW_NUMBER, offset -> {
            if(getParentFragment() != null) {
                ((ReviewsQuotesUpdater)getParentFragment()).requestReviews(ReviewsBookCardListFragment.this, offset);
            }
        }, this, this, userVote);
        rvReviews.setAdapter(reviewsAdapter);
        rvReviews.setLayoutManager(new LinearLayoutManager(getContext()));
        loadData();
    }

    @Override
    public void onDestroyView() {
        reviewsAdapter.setOnMoreClickedListener(null);
        super.onDestroyView();
    }

    /**
     * Shows a cancelable dialog with one positive button; the callers pass a listener that just
     * cancels it.
     */
    private void _showModalDialog(String title, String message, String okButton, DialogInterface.OnClickListener okClickListener) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity(), R.style.DialogStyle);

        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(okButton, okClickListener);

        AlertDialog alert = builder.create();
        alert.show();
    }

    private void loadData() {
        if(bookId != 0) {
            _setupReviews();
        }
    }

    private void _setupReviews() {
        if(getParentFragment() != null) {
            ((ReviewsQuotesUpdater)getParentFragment()).requestReviews(ReviewsBookCardListFragment.this, 0);
        }
    }

    @Override
    public void onReviewsUpdated(GetReviewsRequest.ReviewResponse response) {
        if(rvReviews != null && reviewsAdapter != null) {
            reviewsAdapter.setReviewResponse(response);

            // When the server reports zero reviews and the adapter holds none, the item animator
            // is turned off, so the empty state shows without item animations.
            if(response.totalCount == reviewsAdapter.getReviewResponse().reviews.size() && response.totalCount == 0){
                rvReviews.setItemAnimator(null);
            }

            // The list is revealed and fully rebound on the first response that finds it hidden;
            // later responses rely on setReviewResponse alone.
            if (rvReviews.getVisibility() != View.VISIBLE) {
                rvReviews.setVisibility(View.VISIBLE);
                reviewsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onReviewUpdateFailed() {
        if(reviewsAdapter != null) {
            reviewsAdapter.notifyDownloadFailed();
        }
    }

    @Override
    public void onRatingChanged(SimpleRatingBar ratingBar, float newRating, boolean fromUser) {
        // Only user gestures are handled; changes flagged as not coming from the user are ignored,
        // so nothing is saved or posted for them.
        if(fromUser) {
            // Rounds to the nearest whole star, so 3.5 becomes 4 and 2.4 becomes 2; the parent
            // receives the unrounded value.
            int roundedRating = Math.round(newRating);
            if(book != null) {
                book.setMyVote(roundedRating);
            }

            if(getParentFragment() != null) {
                ((BookCardFragment)getParentFragment()).updateBookRating(this, newRating);
            }

            // A database failure is only logged and does not stop the server post below, whose
            // success and error callbacks do nothing.
            try {
                DatabaseHelper.getInstance().getBooksDao().updateBookFieldValue(bookId, "my_vote", roundedRating);
            } catch (SQLException e) {
                Timber.e(e, "Unable to save vote column to DB. bookId = %d", bookId);
            }

            LTCatalitClient.getInstance().postBookRate(bookId, roundedRating, () -> {}, (code, error) -> {});
        }
    }

    @Override
    public void onSendReviewButtonClicked(CharSequence review, int rating) {
        // Reviews shorter than MIN_REVIEW_LENGTH never reach the server; the user sees an error
        // dialog instead.
        if(review.length() < BookCardReviewsAdapter.MIN_REVIEW_LENGTH) {
            _showModalDialog(getString(R.string.book_card_review_error),
                    getString(R.string.book_card_review_error_too_short),
                    getString(R.string.ok_button),
                    (dialog, which) -> dialog.cancel());

        } else {
            LTCatalitClient.getInstance().postReviewForBook(review.toString(), bookId, response -> {
                reviewsAdapter.setReviewSentStatus();
            }, (errorCode, statusMessage) -> {
                _showModalDialog(getString(R.string.book_card_review_error),
                        getString(R.string.book_card_review_error_not_sent),
                        getString(R.string.ok_button),
                        (dialog, which) -> dialog.cancel());
            });

            // The rating is posted only for values 1 to 5, so 0 (no rating chosen) is skipped. It
            // is sent at once, whether or not the review post succeeds.
            if(rating > 0 && rating < 6) {
                LTCatalitClient.getInstance().postBookRate(bookId, rating,
                        null, null);
            }
        }
    }

    @Override
    public void onRatingUpdated(int newRating) {
        if(book != null){
            book.setMyVote(newRating);
        }

        if(reviewsAdapter != null) {
            reviewsAdapter.updateRating(newRating);
        }
    }
}
