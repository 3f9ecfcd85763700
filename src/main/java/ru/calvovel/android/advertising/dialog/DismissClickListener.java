/*
 * Button handler that only dismisses the given dialog, ignoring which button was pressed.
 */
package ru.calvovel.android.advertising.dialog;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final HasUserNonReadFreeSubscriptionDialog dialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        HasUserNonReadFreeSubscriptionDialog hasUserNonReadFreeSubscriptionDialog = this.dialog;
        int flags = 0;
        // Unlike DismissAfterActionClickListener, this handler invokes no onPositiveClick
        // callback, so the button closes the dialog without running the positive action.
        hasUserNonReadFreeSubscriptionDialog.dismiss();
    }

    public DismissClickListener(HasUserNonReadFreeSubscriptionDialog hasUserNonReadFreeSubscriptionDialog) {
        this.dialog = hasUserNonReadFreeSubscriptionDialog;
    }
}
