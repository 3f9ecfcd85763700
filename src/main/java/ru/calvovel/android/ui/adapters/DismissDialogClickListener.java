/*
 * Closes the dialog on any click; the button index is ignored, so every button dismisses it.
 */
package ru.calvovel.android.ui.adapters;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
