/*
 * Shows a book card's reviews and handles the user's rating and review input. The book id comes
 * from the arguments set in newInstance, and the adapter is built in onViewCreated, with this
 * fragment passed in as several of its callbacks. A rating changed in the bar is rounded and
 * applied in several places: the cached book info, the parent BookFragment, the local my_vote
 * column and the server. A rating changed from outside through onRatingUpdated updates only the
 * cache and the adapter. Review text is checked against MIN_REVIEW_LENGTH before it is posted.
 */
package ru.calvovel.android.ui.bookcard.reviews;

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

import org.jetbrains.annotations.NotNull;

import generated.app.main.ui.bookcard.reviews.ReviewPostErrorListener;
import generated.app.main.ui.bookcard.reviews.BookRateSource;
import generated.app.main.ui.bookcard.reviews.ReviewsMoreClickListener;
import generated.app.main.ui.bookcard.reviews.DialogCloseListener;
import generated.app.main.ui.bookcard.reviews.BookRateReferrer;
import generated.app.main.ui.bookcard.reviews.ReviewPostSuccessListener;

import ru.calvovel.android.R;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.request.GetReviewsRequest;
import ru.calvovel.android.ui.bookcard.book.BookFragment;
import ru.calvovel.android.ui.bookcard.book.listeners.BookLoadingListener;
import ru.calvovel.android.ui.bookcard.book.listeners.BookRatingUpdatedListener;
import ru.calvovel.android.ui.bookcard.book.listeners.ReviewsQuotesUpdater;
import ru.calvovel.android.ui.bookcard.book.listeners.ReviewsQuotesUpdaterManager;
import ru.calvovel.android.ui.bookcard.book.listeners.ReviewsUpdatesListener;
import ru.calvovel.android.ui.bookcard.reviews.adapter.BookCardReviewsAdapter;
import ru.calvovel.android.ui.fragments.BaseDynamicToolbarFragment;
import ru.calvovel.android.commons.views.SimpleRatingBar;

import timber.log.Timber;

public class ReviewsBookCardListFragment extends BaseDynamicToolbarFragment
    implements ReviewsUpdatesListener,
    SimpleRatingBar.OnRatingBarChangeListener,
    BookCardReviewsAdapter.OnSendReviewButtonClickedListener,
    BookRatingUpdatedListener,
    ReviewsQuotesUpdaterManager,
    BookLoadingListener {

  public static final String BOOK_ID = "BOOK_ID";

  public long                 bookId;
  /**
   * Holds the first BookMainInfo received. Rating changes are written into this object.
   */
  public BookMainInfo         bookInfo;
  public BookCardReviewsAdapter reviewsAdapter;
  public RecyclerView         recyclerView;
  public ReviewsQuotesUpdater quotesUpdater;

  @Override
  public void onBookLoaded(@NotNull BookMainInfo bookInfo) {
    // Later calls do not replace the cached info, but their vote is still pushed to the adapter.
    if (this.bookInfo == null) {
      this.bookInfo = bookInfo;
    }
    Integer vote = bookInfo.getBook().getMyVote();
    if (vote != null) {
      reviewsAdapter.updateRating(vote);
    }
  }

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
    Bundle args = getArguments();
    if (args != null && args.containsKey(BOOK_ID)) {
      // bookId stays 0 when the arguments lack BOOK_ID.
      bookId = args.getLong(BOOK_ID);
    }
  }

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_review_book_card_list, container, false);
  }

  @Override
  public void onDestroyView() {
    // Clears the more-click callback, which was built around this fragment, before the view is
    // torn down.
    reviewsAdapter.setOnMoreClickedListener(null);
    super.onDestroyView();
  }

  @Override
  public void onRatingChanged(SimpleRatingBar simpleRatingBar, float v, boolean b) {
    // Acts only when the flag b is set. Calls with b false change nothing.
    if (b) {
      // Rounds the bar's float value, so 3.6 becomes 4 and 3.4 becomes 3.
      int rate = Math.round(v);
      if (bookInfo != null) bookInfo.getBook().setMyVote(rate);
      if (getParentFragment() != null) {
        ((BookFragment) getParentFragment()).updateBookRating(rate);
      }
      try {
        DatabaseHelper
            .getInstance()
            .getBooksDao()
            .updateBookFieldValue(bookId, "my_vote", rate);
      } catch (SQLException exception) {
        // A failed database write is only logged, and the rating is still posted to the server
        // below.
        Timber.e(exception, "Unable to save vote column to DB. bookId = %d", bookId);
      }
      LTCatalitClient
          .getInstance()
          .postBookRate(bookId, rate, BookRateSource.INSTANCE, BookRateReferrer.INSTANCE);
    }
  }

  @Override
  public void onRatingUpdated(int newRating) {
    // Applies a rating that changed elsewhere. Unlike onRatingChanged, it does not write to the
    // database or post to the server.
    if (bookInfo != null) bookInfo.getBook().setMyVote(newRating);
    if (reviewsAdapter != null) reviewsAdapter.updateRating(newRating);
  }

  @Override
  public void onReviewsUpdated(@Nullable final GetReviewsRequest.ReviewResponse reviewResponse) {
    if (recyclerView != null && reviewsAdapter != null) {
      //noinspection ConstantConditions
      reviewsAdapter.setReviewResponse(reviewResponse);
      // Turns off item animations when the review count is zero and the adapter's list matches it.
      if (reviewResponse.totalCount == reviewsAdapter.getReviewResponse().reviews.size() &&
          reviewResponse.totalCount == 0) {
        recyclerView.setItemAnimator(null);
      }
      // The first update that finds the list hidden makes it visible and redraws all of its rows.
      if (recyclerView.getVisibility() != View.VISIBLE) {
        recyclerView.setVisibility(View.VISIBLE);
        reviewsAdapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void onReviewUpdateFailed() {
    // Passes a failed download on to the adapter, once the adapter exists.
    if (reviewsAdapter != null) reviewsAdapter.notifyDownloadFailed();
  }

  @Override
  public void onSendReviewButtonClicked(@NonNull CharSequence text, int rate) {
    // Text shorter than MIN_REVIEW_LENGTH gets an error dialog and is not sent.
    if (text.length() < BookCardReviewsAdapter.MIN_REVIEW_LENGTH) {
      showAlertDialog(getString(R.string.book_card_review_error),
          getString(R.string.book_card_review_error_too_short),
          getString(R.string.ok_button),
          DialogCloseListener.INSTANCE);
    } else {
      // send review
      LTCatalitClient client = LTCatalitClient.getInstance();
      client.postReviewForBook(text.toString(), bookId, new ReviewPostSuccessListener(this), new ReviewPostErrorListener(this));
      // Posts the rating only when it is from 1 to 5, so 0 or 6 is skipped. Unlike the rating bar
      // path, it sends no source or referrer.
      if (0 < rate && 6 > rate) client.postBookRate(bookId, rate, null, null);
    }
  }

  public final void showAlertDialog(
      String title,
      String text,
      String okText,
      DialogInterface.OnClickListener onClickListener) {
    // Builds a cancelable dialog with a title, a message and a single positive button that runs
    // onClickListener.
    MaterialAlertDialogBuilder alertDialogBuilder =
        new MaterialAlertDialogBuilder(getActivity(), R.style.DialogStyle);
    alertDialogBuilder.setTitle(title)
        .setMessage(text)
        .setCancelable(true)
        .setPositiveButton(okText, onClickListener);
    AlertDialog alertDialog = alertDialogBuilder.create();
    alertDialog.show();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    recyclerView = view.findViewById(R.id.rv_reviews);
    // Besides the more-click listener built around it, this fragment is passed twice more as a
    // callback, and the last argument is 0.
    reviewsAdapter = new BookCardReviewsAdapter(10,
        new ReviewsMoreClickListener(this),
        this,
        this,
        0);
    recyclerView.setAdapter(reviewsAdapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
  }

  @Override
  public void setReviewsQuotesUpdater(ReviewsQuotesUpdater quotesUpdater) {
    this.quotesUpdater = quotesUpdater;
  }
}
