/*
 * Success callback for posting a review. If the dialog is still attached, it shows a review-sent
 * alert whose OK button runs RateBookKeyboardHideListener for the dialog instead of a plain
 * dismiss.
 */
package ru.calvovel.android.ui.dialogs;

import ru.calvovel.android.R;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public final class ReviewSuccessHandler implements LTCatalitClient.SuccessHandler {
    public final RateBookBottomSheetDialog dialog;

    public ReviewSuccessHandler(final RateBookBottomSheetDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void handleSuccess() {
        final RateBookBottomSheetDialog dialog = this.dialog;
        // Shows no alert if the activity is gone or the fragment was detached before the response
        // arrived.
        if (dialog.getActivity() != null && dialog.isAdded()) {
            dialog.showAlert(dialog.getString(R.string.book_card_review_sent_title), dialog.getString(R.string.book_card_review_sent_text), dialog.getString(R.string.ok_button),
                    new RateBookKeyboardHideListener(dialog));
        }
    }
}
