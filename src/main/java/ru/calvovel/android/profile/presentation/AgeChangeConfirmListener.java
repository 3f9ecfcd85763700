/*
 * Handles the OK button of the age-change confirmation dialog. It sends the held profile request
 * through the date picker's update scenario and then closes the picker.
 */
package ru.calvovel.android.profile.presentation;

import android.content.DialogInterface;

import ru.calvovel.android.network.foundation.models.user.profile.SetUserDataRequest;

public final class AgeChangeConfirmListener implements DialogInterface.OnClickListener {
    public final DatePickerFragment fragment;
    public final SetUserDataRequest request;

    public AgeChangeConfirmListener(DatePickerFragment fragment, SetUserDataRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final void onClick(DialogInterface dialog, int any) {
        DatePickerFragment datePickerFragment = fragment;
        // The request is the one built by the birth-date click handler, so it may also carry a
        // changed first or last name.
        datePickerFragment.updateUserInfoScenario.getValue().invokeJava(request, null);
        datePickerFragment.dismiss();
    }
}
