/*
 * Positive-button handler that runs the dialog's onPositiveClick callback and then dismisses the
 * dialog.
 */
package ru.calvovel.android.advertising.dialog;

import android.content.DialogInterface;

public final class DismissAfterActionClickListener implements DialogInterface.OnClickListener {
    public final HasUserNonReadFreeSubscriptionDialog dialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        final HasUserNonReadFreeSubscriptionDialog hasUserNonReadFreeSubscriptionDialog = this.dialog;
        // The callback runs before dismiss, so it is invoked while the dialog is still showing; if
        // it throws, dismiss is not reached.
        hasUserNonReadFreeSubscriptionDialog.onPositiveClick.invoke();
        hasUserNonReadFreeSubscriptionDialog.dismiss();
    }

    public DismissAfterActionClickListener(HasUserNonReadFreeSubscriptionDialog hasUserNonReadFreeSubscriptionDialog) {
        this.dialog = hasUserNonReadFreeSubscriptionDialog;
    }
}
