/*
 * Closes the subscription advertising dialog on a button click and ignores both the dialog
 * interface passed in and the button index.
 */
package ru.calvovel.android.advertising.dialog;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public final HasUserNonReadFreeSubscriptionDialog dialog;

    public DismissOnClickListener(HasUserNonReadFreeSubscriptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialog.dismiss();
    }
}
