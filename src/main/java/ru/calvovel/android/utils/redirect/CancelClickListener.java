/*
 * Negative-button handler for the different-user dialog built in RedirectAction: it closes the
 * dialog and then ends the redirect through stopOnError.
 */
package ru.calvovel.android.utils.redirect;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final RedirectHelper helper;

    public CancelClickListener(RedirectHelper redirectHelper) {
        this.helper = redirectHelper;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        RedirectHelper redirectHelper = this.helper;
        redirectHelper.getClass();
        dialogInterface.dismiss();
        // The redirect stops here with no login attempted.
        redirectHelper.stopOnError();
    }
}
