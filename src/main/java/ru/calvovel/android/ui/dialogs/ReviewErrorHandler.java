/*
 * Error callback for posting a review. If the dialog is still attached to an activity, it shows an
 * alert saying the review was not sent, with an OK button that only dismisses the alert.
 */
package ru.calvovel.android.ui.dialogs;

import ru.calvovel.android.R;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public final class ReviewErrorHandler implements LTCatalitClient.ErrorHandler {
    public final RateBookBottomSheetDialog dialog;

    public ReviewErrorHandler(final RateBookBottomSheetDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void handleError(final int errorCode, final String errorMessage) {
        final RateBookBottomSheetDialog dialog = this.dialog;
        // Skips the alert if the fragment was detached before the request failed; the error code
        // and message are never shown.
        if (dialog.getActivity() != null && dialog.isAdded()) {
            dialog.showAlert(dialog.getString(R.string.book_card_review_error), dialog.getString(R.string.book_card_review_error_not_sent),
                    dialog.getString(R.string.ok_button), new DismissClickListener());
        }
    }
}
