/*
 * Dialog button handler that closes the dialog it is attached to, whichever button was pressed.
 */
package ru.calvovel.android.ui.dialogs;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
    }
}
