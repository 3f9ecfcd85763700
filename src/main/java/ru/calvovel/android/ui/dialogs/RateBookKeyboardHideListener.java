/*
 * Hides the soft keyboard through the rate-book sheet's insets controller, then dismisses the
 * clicked dialog and the sheet itself, in that order.
 */
package ru.calvovel.android.ui.dialogs;

import android.content.DialogInterface;

import androidx.core.view.WindowInsetsCompat;

public final class RateBookKeyboardHideListener implements DialogInterface.OnClickListener {
    public final RateBookBottomSheetDialog dialog;

    public RateBookKeyboardHideListener(RateBookBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        RateBookBottomSheetDialog rateBookBottomSheetDialog = this.dialog;
        // The keyboard is hidden before either dismissal, while the sheet that owns the controller
        // is still open.
        rateBookBottomSheetDialog.windowInsetsController.hide(WindowInsetsCompat.Type.ime());
        dialogInterface.dismiss();
        rateBookBottomSheetDialog.dismiss();
    }
}
