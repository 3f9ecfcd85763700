/*
 * Sends the field map captured at construction to the update-user-info scenario, then closes the
 * date picker dialog.
 */
package ru.calvovel.android.profile.presentation;

import android.content.DialogInterface;

import java.util.HashMap;

public final class DatePickerConfirmListener implements DialogInterface.OnClickListener {
    public final DatePickerFragment fragment;
    /**
     * The map is kept by reference from the creator. Whatever it holds when the button is clicked
     * is what gets sent.
     */
    public final HashMap params;

    public DatePickerConfirmListener(DatePickerFragment datePickerFragment, HashMap hashMap) {
        this.fragment = datePickerFragment;
        this.params = hashMap;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DatePickerFragment datePickerFragment = this.fragment;
        HashMap hashMap = this.params;
        datePickerFragment.updateUserInfoScenario.getValue().invokeJava(hashMap, null);
        // The dialog is dismissed right after the scenario call, without waiting for any result
        // from it.
        datePickerFragment.dismiss();
    }
}
