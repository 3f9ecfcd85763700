/*
 * Negative button of the age-change confirmation: it closes the date picker without sending
 * anything, so the held birth-date request is dropped.
 */
package ru.calvovel.android.profile.presentation;

import android.content.DialogInterface;

public final class DialogDismissCancelListener implements DialogInterface.OnClickListener {
    public final DatePickerFragment fragment;

    public DialogDismissCancelListener(DatePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int any) {
        String arg = DatePickerFragment.BIRTH_DATE_ARG;
        fragment.dismiss();
    }
}
