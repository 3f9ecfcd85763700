/*
 * Closes the date picker dialog without sending any update.
 */
package ru.calvovel.android.profile.presentation;

import android.content.DialogInterface;

public final class DatePickerCancelListener implements DialogInterface.OnClickListener {
    public final DatePickerFragment fragment;

    public DatePickerCancelListener(DatePickerFragment datePickerFragment) {
        this.fragment = datePickerFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String birthDateArg = DatePickerFragment.BIRTH_DATE_ARG;
        // The update scenario is not invoked, so the picked date is dropped and the user data
        // stays as it was.
        this.fragment.dismiss();
    }
}
