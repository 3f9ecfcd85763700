/*
 * Closes the dialog whose button was clicked. The button index is ignored, and nothing happens if
 * no dialog is passed.
 */
package ru.calvovel.android.reviews.ui.dialog;

import android.content.DialogInterface;

public final class ComplainReviewDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ComplainReviewBottomSheetDialog.Companion companion = ComplainReviewBottomSheetDialog.Companion;
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
