/*
 * Applies the item chosen in a setting spinner's dialog. It updates the spinner's index and shown
 * text and notifies its listener.
 */
package ru.calvovel.android.profile.presentation;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class SpinnerSaveListener implements DialogInterface.OnClickListener {
    public final SettingSpinnerView spinner;

    public SpinnerSaveListener(SettingSpinnerView settingSpinnerView) {
        this.spinner = settingSpinnerView;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingSpinnerView settingSpinnerView = this.spinner;
        // The flag is cleared first, so the spinner counts the dialog as closed even when the
        // choice is unchanged.
        settingSpinnerView.isDialogShown = false;
        // The checked list position is used directly as an index into values. The dialog's items
        // must therefore line up with that array.
        int checkedItemPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
        // Picking the already-selected item changes nothing and does not notify the listener.
        if (settingSpinnerView.selectedIndex != checkedItemPosition) {
            settingSpinnerView.selectedIndex = checkedItemPosition;
            settingSpinnerView.valueView.setText(settingSpinnerView.values[checkedItemPosition]);
            if (settingSpinnerView.valueChangeListener != null) {
                settingSpinnerView.valueChangeListener.onNewValue(settingSpinnerView.selectedIndex);
            }
        }
    }
}
