/*
 * Closes whichever dialog it is attached to, whatever button was clicked, so it fits any button
 * slot.
 */
package ru.calvovel.android.profile.presentation.profile;

import android.content.DialogInterface;

/** Dismisses the dialog on click. */
public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
