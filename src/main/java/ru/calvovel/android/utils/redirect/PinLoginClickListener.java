/*
 * Positive-button handler for the different-user dialog: it starts the login the redirect asks for
 * and always dismisses the dialog.
 */
package ru.calvovel.android.utils.redirect;

import android.content.DialogInterface;

import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.ui.dialogs.user.PinLoginDialog;

public final class PinLoginClickListener implements DialogInterface.OnClickListener {
    public final RedirectHelper helper;

    public PinLoginClickListener(RedirectHelper redirectHelper) {
        this.helper = redirectHelper;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        RedirectHelper redirectHelper = this.helper;
        // PIN login sets awaitingLogin before showing the PIN dialog. One-time SID login
        // authenticates with true, where RedirectAction passes false. Any other redirect is only
        // dismissed.
        if (redirectHelper.redirectObject.isPinLogin()) {
            redirectHelper.awaitingLogin = true;
            LTDialogManager.getInstance().showDialog(PinLoginDialog.newBuilder().build());
        } else if (redirectHelper.redirectObject.isOneTimeSidLogin()) {
            redirectHelper.authenticateWithOneTimeSid(true);
        }
        dialogInterface.dismiss();
    }
}
