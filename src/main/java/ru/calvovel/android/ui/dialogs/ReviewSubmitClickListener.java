/*
 * Checks the review text on submit. Text that is too short gets a toast; otherwise analytics is
 * recorded and the review is posted, with the outcome routed to ReviewSuccessHandler or
 * ReviewErrorHandler.
 */
package ru.calvovel.android.ui.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import ru.calvovel.android.R;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public final class ReviewSubmitClickListener implements View.OnClickListener {
    public final RateBookBottomSheetDialog dialog;
    public final EditText reviewInput;

    public ReviewSubmitClickListener(final RateBookBottomSheetDialog dialog, final EditText reviewInput) {
        super();
        this.dialog = dialog;
        this.reviewInput = reviewInput;
    }

    @Override
    public final void onClick(final View view) {
        final EditText reviewInput = this.reviewInput;
        final RateBookBottomSheetDialog dialog = this.dialog;
        // Starts as too short; only trimmed text longer than MIN_REVIEW_LENGTH clears it, so a
        // review of exactly that length is rejected.
        boolean tooShort = true;
        String review;
        // Empty input skips trimming and leaves review null, which still counts as too short.
        if (reviewInput.getText().length() > 0) {
            review = reviewInput.getText().toString().trim();
            if (review.length() > RateBookBottomSheetDialog.MIN_REVIEW_LENGTH) {
                tooShort = false;
            }
        } else {
            review = null;
        }
        if (tooShort) {
            if (dialog.isAdded() && dialog.getContext() != null) {
                // The 0 is Toast.LENGTH_SHORT; the toast appears only while the dialog is attached
                // and has a context.
                Toast.makeText(dialog.getContext(), R.string.book_card_review_error_too_short, 0).show();
            }
        } else {
            dialog.reviewAnalytics.getValue().trackBookReviewFromUpsale();
            LTCatalitClient.getInstance().postReviewForBook(review, dialog.bookId, new ReviewSuccessHandler(dialog), new ReviewErrorHandler(dialog));
        }
    }
}
