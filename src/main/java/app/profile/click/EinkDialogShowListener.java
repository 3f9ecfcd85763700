/*
 * Applies the e-ink button style to each of the dialog's three standard buttons once the dialog is
 * shown.
 */
package app.profile.click;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import ru.calvovel.android.design.dialog.DialogEinkKt;

public final class EinkDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public EinkDialogShowListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // The dialog captured at construction is the one styled, not the interface passed to
        // onShow.
        AlertDialog alertDialog = this.dialog;
        // The values -1, -2 and -3 equal DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
        // BUTTON_NEUTRAL, so each call targets one standard button.
        DialogEinkKt.applyEinkButtonStyle(alertDialog, -1);
        DialogEinkKt.applyEinkButtonStyle(alertDialog, -2);
        DialogEinkKt.applyEinkButtonStyle(alertDialog, -3);
    }
}
