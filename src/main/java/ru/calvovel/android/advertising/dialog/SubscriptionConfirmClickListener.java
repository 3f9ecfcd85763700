/*
 * Handles the confirm button of the subscription advertising dialog: the dialog's positive
 * callback runs first, then the dialog is dismissed, whatever button index arrives.
 */
package ru.calvovel.android.advertising.dialog;

import android.content.DialogInterface;

public final class SubscriptionConfirmClickListener implements DialogInterface.OnClickListener {
    public final HasUserNonReadFreeSubscriptionDialog dialog;

    public SubscriptionConfirmClickListener(
        HasUserNonReadFreeSubscriptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialog.onPositiveButtonClick.invoke();
        dialog.dismiss();
    }
}
