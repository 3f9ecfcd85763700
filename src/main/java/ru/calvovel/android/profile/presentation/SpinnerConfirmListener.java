/*
 * Save button of the spinner dialog. It clears the shown flag and, only when the checked row
 * differs from the stored index, stores that row, shows its text and notifies the value listener.
 */
package ru.calvovel.android.profile.presentation;

import android.content.DialogInterface;
import android.widget.AbsListView;

import androidx.appcompat.app.AlertDialog;

public final class SpinnerConfirmListener implements DialogInterface.OnClickListener {
    public final SettingSpinnerView spinner;

    public SpinnerConfirmListener(SettingSpinnerView spinner) {
        this.spinner = spinner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingSpinnerView spinnerView = spinner;
        spinnerView.isDialogShown = false;
        AbsListView listView = ((AlertDialog) dialog).getListView();
        // Confirming the already selected row notifies nobody.
        if (spinnerView.selectedIndex != listView.getCheckedItemPosition()) {
            spinnerView.selectedIndex = listView.getCheckedItemPosition();
            // The text is updated before the listener runs, so the row already shows the new value
            // when the listener is called.
            spinnerView.valueView.setText(spinnerView.values[spinnerView.selectedIndex]);
            SettingSpinnerView.OnValueChangeListener onValueChangeListener = spinnerView.valueChangeListener;
            if (onValueChangeListener != null) {
                onValueChangeListener.onNewValue(spinnerView.selectedIndex);
            }
        }
    }
}
