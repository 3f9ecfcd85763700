/*
 * Lets the user rate a book and write a text review for it, given the book's hub id in the
 * arguments. onCreateView loads the Book from the local database, wires up the toolbar, the cancel
 * and post buttons and the rating bar, and defers focusing the review field. A rating change made
 * by the user is saved to the Book object, to its database row and to the server at once. Posting
 * sends the review together with the rounded rating, but only once the text is long enough.
 * Lifecycle callbacks recolor the status bar and hide the keyboard.
 */
package ru.calvovel.android.ui.fragments;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.b_2;
import android.support.v7.app.c_2;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import java.sql.SQLException;

import ru.calvovel.android.audio.R;
import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.catalit.LTCatalitClient;

public class BookWriteReviewFragment extends BaseFragment {

    private static final String SCREEN_NAME = "BOOK REVIEW";
    /**
     * Argument key; getArguments(long) writes it and onCreateView requires it.
     */
    private static final String EXTRA_KEY_BOOK_ID = "BookReviewFragment.extras.bookId";

    /**
     * Minimum review length in characters, counted after trimming.
     */
    public static final int MIN_REVIEW_LENGTH = 140;
    private Book book;

    public static BookWriteReviewFragment newInstance(long bookHubId) {
        BookWriteReviewFragment fragment = new BookWriteReviewFragment();
        fragment.setArguments(getArguments(bookHubId));
        return fragment;
    }

    /**
     * Builds the Bundle holding only the hub id; newInstance attaches it, and onCreateView throws
     * without it.
     */
    public static Bundle getArguments(long bookHubId) {
        Bundle arguments = new Bundle();
        arguments.putLong(EXTRA_KEY_BOOK_ID, bookHubId);
        return arguments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // setStatusBarColor exists only from Lollipop, hence the version check; the orange color
        // applies while the fragment is started, and onStop switches to the book card background
        // color.
        if (getActivity() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(b_2.c(getActivity(), R.color.orange));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(b_2.c(getActivity(), R.color.book_card_background_color));
        }
    }

    @Override
    public void onPause() {
        // The keyboard is hidden before super.onPause so it does not stay up once the fragment
        // pauses.
        hideKeyboard();
        super.onPause();
    }

    private void hideKeyboard() {
        // Besides hiding the keyboard for the current view, this marks the window's soft input
        // state as hidden so it is not shown again when the window regains focus.
        UiUtils.hideKeyBoard(getContext(), getView());
        //noinspection ConstantConditions
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle arguments = getArguments();

        if (arguments == null || !arguments.containsKey(EXTRA_KEY_BOOK_ID)){
            throw new IllegalArgumentException("missing bookId argument");
        }

        final long bookHubId = arguments.getLong(EXTRA_KEY_BOOK_ID);
        View view = inflater.inflate(R.layout.fragment_book_review, container, false);

        try {
            // Loaded synchronously on the calling thread; a SQLException is rethrown unchecked,
            // which fails view creation.
            book = DatabaseHelper.getInstance().getBooksDao().queryForId(bookHubId);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        Toolbar toolbar = (Toolbar) view.findViewById(ru.calvovel.catalit.R.id.action_bar);
        toolbar.setNavigationOnClickListener(v -> navigationBack());

        ((Button) view.findViewById(ru.calvovel.catalit.R.id.cancel_button)).setOnClickListener(v -> cancelReview());
        ((Button) view.findViewById(R.id.post_review_button)).setOnClickListener(v -> postReview(bookHubId));

        // Posted so it runs after onCreateView returns, because getView() is still null until then
        // and setFocusToReview would return early.
        view.post(() -> setFocusToReview());

        RatingBar bookRatingBar = ((RatingBar) view.findViewById(R.id.book_rating_bar));
        bookRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Only user changes are saved. setRating below runs after this listener is attached,
            // so without this check, showing a stored vote would save it and post it again.
            if (fromUser) {
                // The float rating is rounded to an int vote; for example, 3.5 becomes 4 and 3.4
                // becomes 3.
                int vote = Math.round(rating);
                ((TextView) view.findViewById(R.id.book_rating_title)).setText(getContext().getString(R.string.book_card_mark_your));
                book.setMyVote(vote);

                try {
                    DatabaseHelper.getInstance().getBooksDao().updateBookFieldValue(book.getHubId(), "my_vote", vote);
                } catch (SQLException e) {
                    // A failed database write is only reported; the server post below still goes
                    // ahead.
                    k.a.a_2.c(e, "Unable to save vote column to DB. bookId = %d", book.getHubId());
                }

                // Both callbacks are empty, so the result of this post is ignored.
                LTCatalitClient.getInstance().postBookRate(book.getHubId(), vote, () -> {
                }, (code, message) -> {
                });
            }
        });
        // A stored vote switches the title to the your-mark text and fills the bar; with no vote,
        // both keep their layout defaults.
        Integer myVote = book.getMyVote();
        if (myVote != null) {
            ((TextView) view.findViewById(R.id.book_rating_title)).setText(getContext().getString(R.string.book_card_mark_your));
            bookRatingBar.setRating(Float.valueOf(myVote));
        }
        return view;
    }

    private void cancelReview(){
        hideKeyboard();
        // Leaves the screen through the activity's back handling, the same path used after a
        // successful post.
        getActivity().onBackPressed();
    }

    private void postReview(long bookHubId) {
        String reviewText = ((EditText) getView().findViewById(R.id.review_edit)).getText().toString().trim();
        // Length is measured after trim, so leading and trailing whitespace does not count toward
        // the minimum.
        if (reviewText.length() < MIN_REVIEW_LENGTH) {
            showModalDialog(getString(R.string.book_card_review_error), getString(R.string.book_card_review_error_too_short), "OK", (dialog, which) -> {
                dialog.cancel();
            });
        } else {
            LTCatalitClient catalitClient = LTCatalitClient.getInstance();
            catalitClient.postReviewForBook(reviewText, bookHubId, response -> {
                showModalDialog(getString(R.string.book_card_review_sent_title), getString(R.string.book_card_review_sent_text), "OK", (dialog, which) -> {
                    dialog.cancel();
                    // After OK on the success dialog, the fragment closes; after an error, the
                    // fragment stays open with the text still in place.
                    cancelReview();
                });
            }, (errorCode, errorMessage) -> {
                showModalDialog(getString(R.string.book_card_review_error), getString(R.string.book_card_review_error_not_sent), "OK", (dialog, which) -> {
                    dialog.cancel();
                });
            });
            // The rating is posted alongside the review with null callbacks, whether or not the
            // review succeeds; the bar value is rounded the same way as in the listener.
            catalitClient.postBookRate(bookHubId, Math.round(((RatingBar) getView().findViewById(R.id.book_rating_bar)).getRating()),null ,null);
        }
    }

    private void showModalDialog(String title, String message, String button1String, DialogInterface.OnClickListener onClickListener) {
        // Builds the one-button dialog used for the too-short, sent and not-sent messages; the
        // given listener handles that button.
        android.support.v7.app.c_2.a_2 builder = new android.support.v7.app.c_2.a_2(getActivity());
        builder.a(title)
                .b(message)
                .a(true)
                .a(button1String, onClickListener);
        c_2 alert = builder.b();
        alert.show();
    }

    private void setFocusToReview(){
        // The view may already be gone by the time the posted call runs.
        if (getView() == null) return;
        EditText reviewEditText = (EditText) getView().findViewById(R.id.review_edit);
        reviewEditText.requestFocus();
        UiUtils.showKeyBoard(getContext());
    }
    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }
}
