/*
 * Lets the user write a review of one book, loaded from the local database by the id in the
 * arguments, and posts the trimmed text through LTCatalitClient. A KeyboardHeightProvider created
 * in onAttach reports keyboard height changes. These hide the activity's bottom navigation while
 * the keyboard is up, and it is shown again at height zero and in onDestroyView. onStart switches
 * the window's status bar colour and soft-input mode, and onStop sets other fixed values. Leaving
 * through the toolbar with non-blank text asks for confirmation first.
 */
package ru.calvovel.android.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.sql.SQLException;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.commons.views.provider.KeyboardHeightProvider;
import ru.calvovel.catalit.LTCatalitClient;

/**
 * Fragment for post review on book
 * Use {@link BookReviewFragment#newInstance(long)} to start the fragment
 */
public class BookReviewFragment extends BaseFragment implements KeyboardHeightProvider.KeyboardListener {

    public static int MIN_REVIEW_LENGTH = 120;

    public Button cancelButton;
    public Button postReviewButton;
    /**
     * Assigned in the runnable posted from onCreateView rather than during it; the toolbar and
     * post button handlers read it.
     */
    public EditText reviewText;
    public Book book;
    public KeyboardHeightProvider keyboardHeightProvider;

    public static Bundle getArguments(long bookId) {
        Bundle bundle = new Bundle();
        bundle.putLong("BookReviewFragment.extras.bookId", bookId);
        return bundle;
    }

    public static BookReviewFragment newInstance(long bookId) {
        BookReviewFragment fragment = new BookReviewFragment();
        fragment.setArguments(getArguments(bookId));
        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Created here with the activity so it exists before onCreateView registers this fragment
        // as a listener.
        keyboardHeightProvider = new KeyboardHeightProvider(requireActivity());
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args == null || !args.containsKey("BookReviewFragment.extras.bookId"))
            throw new IllegalArgumentException("missing bookId argument");

        final long bookId = args.getLong("BookReviewFragment.extras.bookId");
        View reviewFragmentView = inflater.inflate(R.layout.fragment_book_review, container, false);

        try {
            // SQLException is checked, so it is rethrown wrapped in an unchecked exception.
            book = DatabaseHelper.getInstance().getBooksDao().queryForId(bookId);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }

        keyboardHeightProvider.addKeyboardListener(this);

        Toolbar toolbar = reviewFragmentView.findViewById(R.id.action_bar);
        toolbar.setNavigationOnClickListener(v -> {

            // Text that is empty after trimming, such as only spaces, leaves at once; anything
            // else asks for confirmation, and the positive button pops the back stack and
            // dismisses the dialog.
            if (TextUtils.isEmpty(reviewText.getText().toString().trim())) {
                getParentFragmentManager().popBackStack();
            } else {
                showAlertDialog(R.string.book_review_alert_dialog_title,
                        R.string.book_review_alert_dialog_desc,
                        R.string.book_review_alert_dialog_positive,
                        (dialogInterface, i) -> {
                            getParentFragmentManager().popBackStack();
                            dialogInterface.dismiss();
                        });
            }
        });
        cancelButton = reviewFragmentView.findViewById(R.id.cancel_button);
        // Cancel leaves without the confirmation that the toolbar's back arrow asks for.
        cancelButton.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        postReviewButton = reviewFragmentView.findViewById(R.id.post_review_button);
        postReviewButton.setOnClickListener(v -> {
            // The local variable shadows the field, so the field is read through this.
            String reviewText = this.reviewText.getText().toString().trim();
            LTCatalitClient.getInstance().postReviewForBook(reviewText, bookId, obj -> {
                // On success, control passes to the base class's onBackPressed.
                super.onBackPressed();
            }, (code, reason) -> {
                // The failure may arrive after the fragment has left its activity, and getString
                // needs it attached, so it returns early then.
                if (!isAdded()) {
                    return;
                }
                String message = getString(R.string.error_during_post_review);
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            });
        });

        TextView titleRating = reviewFragmentView.findViewById(R.id.book_rating_title);
        // Posting defers the measurement until the view is attached and laid out.
        reviewFragmentView.post(() -> {
            View rootView = requireView();
            reviewText = rootView.findViewById(R.id.review_text);
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int screenHeight = rootView.getRootView().getHeight();
            // Keyboard height is the root height minus the visible frame's bottom, and more than
            // 15% of the root height counts as open: root 2000 and bottom 1200 give 800, above
            // 300, so both buttons are hidden.
            int keypadHeight = screenHeight - r.bottom;
            if (keypadHeight > screenHeight * 0.15) {
                cancelButton.setVisibility(View.GONE);
                postReviewButton.setVisibility(View.GONE);
            }
        });

        RatingBar ratingBar = reviewFragmentView.findViewById(R.id.book_rating_bar);
        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromTouch) -> {
            // The cast truncates, so a rating of 3.5 shows as 3.
            int rating1 = (int) rating;
            titleRating.setText(String.format(getString(R.string.your_book_rating), rating1));
        });
        Integer myVote = book.getMyVote();
        // Only a stored vote presets the bar and title; without one, the title is not changed
        // here.
        if (myVote != null) {
            titleRating.setText(getString(R.string.book_card_mark_your));
            ratingBar.setRating(myVote);
        }

        return reviewFragmentView;
    }

    @Override
    public void onDestroyView() {
        // Removes the listener and restores the bottom navigation, which onHeightChanged may have
        // left hidden.
        keyboardHeightProvider.removeKeyboardListener(this);
        View bottomNav = requireActivity().findViewById(R.id.bottom_navigation);
        if (bottomNav != null) {
            bottomNav.setVisibility(View.VISIBLE);
        }
        super.onDestroyView();
    }

    @Override
    public void onHeightChanged(final int heightDifference) {
        View bottomNav = requireActivity().findViewById(R.id.bottom_navigation);
        if (bottomNav != null) {
            // Zero means no keyboard; any other difference hides the bottom navigation while the
            // keyboard is up.
            if (heightDifference == 0) {
                bottomNav.setVisibility(View.VISIBLE);
            } else {
                bottomNav.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is closed first, while the provider is still active.
        keyboardHeightProvider.hideKeyboard();
        keyboardHeightProvider.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        keyboardHeightProvider.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorSecondary));
            // ADJUST_RESIZE makes the window resize when the keyboard opens instead of panning.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        final Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            // These are fixed values, not the ones that were in place before onStart.
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.collapsingBackground));
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        }
    }

    public final void showAlertDialog(@StringRes int title,
                                      @StringRes int message,
                                      @StringRes int positiveButton,
                                      DialogInterface.OnClickListener onClickListener) {
        // Shown only while added and resumed; otherwise the call does nothing. Cancelable, so back
        // or an outside tap closes the dialog without running the listener.
        if (isAdded() && isResumed()) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity(), R.style.DialogStyle);
            builder.setTitle(title)
                    .setMessage(message)
                    .setCancelable(true)
                    .setPositiveButton(positiveButton, onClickListener);

            builder.create().show();
        }
    }

    @Override
    public String getScreenName() {
        return "BOOK REVIEW";
    }
}
