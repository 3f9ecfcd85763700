/*
 * Row click listener for the spinner dialog that does nothing, leaving the checked row for
 * SpinnerConfirmListener to read when Save is pressed.
 */
package ru.calvovel.android.profile.presentation;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int index = SettingSpinnerView.DEFAULT_INDEX;
    }
}
