/*
 * Handles star rating changes in the rate-book bottom sheet. A rating made by the user is rounded
 * to a whole number, written to the local book record's my_vote column, then passed to the
 * dialog's view model. On the first rating the layout expands: the rating row gets a top margin,
 * the review and extra sections appear, and the review input takes focus. Every user rating then
 * shows the keyboard and resets the sheet's peek height.
 */
package ru.calvovel.android.ui.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.compose.foundation.gestures.g_2;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.sql.SQLException;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.utils.UiUtils;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateBookBottomSheetDialog dialog;
    public final View ratingRow;
    public final View reviewSection;
    public final EditText reviewEditText;
    public final View extraSection;
    public final View bottomSheetView;

    public RatingChangeListener(final RateBookBottomSheetDialog dialog, final View ratingRow, final View reviewSection, final EditText reviewEditText, final View extraSection, final View bottomSheetView) {
        super();
        this.dialog = dialog;
        this.ratingRow = ratingRow;
        this.reviewSection = reviewSection;
        this.reviewEditText = reviewEditText;
        this.extraSection = extraSection;
        this.bottomSheetView = bottomSheetView;
    }

    @Override
    public final void onRatingChanged(final RatingBar ratingBar, final float rating, final boolean fromUser) {
        final RateBookBottomSheetDialog dialog = this.dialog;
        // Changes made from code are ignored, so setting the bar programmatically saves no vote.
        if (fromUser) {
            // Ratings round to the nearest whole star, e.g. 3.5 becomes 4 and 2.4 becomes 2.
            final int round = Math.round(rating);
            try {
                DatabaseHelper.getInstance().getBooksDao().updateBookFieldValue(dialog.bookId, "my_vote", round);
            } catch (final SQLException ex) {
                // A failed local save is only logged, and the view model call below still runs.
                dialog.logger.getValue().e(ex, String.format("Unable to save vote column to DB. bookId = %d", dialog.bookId));
            }
            dialog.viewModel.getValue().onRatingClick(round, dialog.bookId, new g_2(dialog, 10));
            final View viewById = this.ratingRow;
            // The rated flag makes the layout expansion and its analytics event happen once per
            // dialog; later ratings only save, show the keyboard and resize.
            if (!dialog.rated) {
                dialog.rated = true;
                final View view = viewById;
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                // The margin is given in dp and converted to pixels before it is applied.
                layoutParams.topMargin = UiUtils.dpToPx(16.0f);
                viewById.setLayoutParams(layoutParams);
                view.requestLayout();
                this.reviewSection.setVisibility(View.VISIBLE);
                this.reviewEditText.setVisibility(View.VISIBLE);
                this.reviewEditText.requestFocus();
                this.extraSection.setVisibility(View.VISIBLE);
                dialog.reviewAnalytics.getValue().trackBookRateFromUpsale();
            }
            dialog.windowInsetsController.show(WindowInsetsCompat.Type.ime());
            // When the dialog was opened from the reader, the system bars are shown along with the
            // keyboard.
            if (dialog.fromReader) {
                dialog.windowInsetsController.show(WindowInsetsCompat.Type.systemBars());
            }
            // Peek height here comes from the grandparent's height, while PeekHeightListener uses
            // the parent's.
            BottomSheetBehavior.from((View) this.bottomSheetView.getParent()).setPeekHeight(((View) this.bottomSheetView.getParent().getParent()).getHeight());
        }
    }
}
