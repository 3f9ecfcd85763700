/*
 * Clears the spinner's dialog flag on every dismissal, whether by Save, the back key or an outside
 * tap, so a closed dialog is not reopened when state is restored.
 */
package ru.calvovel.android.profile.presentation;

import android.content.DialogInterface;

public final class SpinnerDismissListener implements DialogInterface.OnDismissListener {
    public final SettingSpinnerView spinner;

    public SpinnerDismissListener(SettingSpinnerView spinner) {
        this.spinner = spinner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        spinner.isDialogShown = false;
    }
}
