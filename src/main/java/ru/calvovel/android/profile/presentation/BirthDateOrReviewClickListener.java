/*
 * One click handler shared by two screens and chosen by kind: kind 0 saves the birth date picked
 * in a DatePickerFragment, and any other kind opens the book card for a review item shown by an
 * LTReviewAdapter. Target and payload are cast to the types that kind implies, so a mismatched
 * pair throws ClassCastException on click. For the birth date, a request is built from the picker
 * and extended with any changed names. It is then either sent at once or held behind a
 * confirmation dialog whose buttons are AgeChangeConfirmListener and DialogDismissCancelListener.
 */
package ru.calvovel.android.profile.presentation;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.design.dialog.DialogEinkKt;
import ru.calvovel.android.network.foundation.models.user.profile.SetUserDataRequest;
import ru.calvovel.android.reviews.ui.ReviewDelegateItem;
import ru.calvovel.android.ui.adapters.LTReviewAdapter;

public final class BirthDateOrReviewClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 means birth date, and every other value means review.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    public BirthDateOrReviewClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            // saves the birth date picked in DatePickerFragment
            case 0: {
                DatePickerFragment fragment = (DatePickerFragment) target;
                Calendar date = (Calendar) payload;
                int day = fragment.datePicker.getDayOfMonth();
                int month = fragment.datePicker.getMonth();
                // DatePicker months are zero-based, so index 0 (January) becomes 1 for the text,
                // while the zero-based month is kept for Calendar.set below.
                int displayMonth = month + 1;
                // year, zero-padded month and zero-padded day
                String birthDay = new StringBuilder().append(fragment.datePicker.getYear())
                        .append(DatePickerFragment.BIRTH_DATE_SEPARATOR).append(displayMonth < 10 ? "0" : "").append(displayMonth)
                        .append(DatePickerFragment.BIRTH_DATE_SEPARATOR).append(day < 10 ? "0" : "").append(day).toString();
                // Example: year 1990, month index 2 and day 7 give 1990, separator, 03, separator,
                // 07, with every other field of the request left null.
                SetUserDataRequest setUserDataRequest = new SetUserDataRequest(null, null, null, null, birthDay, null);
                // Users who are not authorized get no update at all; the picker just closes.
                if (!fragment.authProvider.getValue().isAuthorized()) {
                    fragment.dismiss();
                    return;
                }

                User user = fragment.accountProvider.getValue().getUser();
                // The first name is added only when the fragment holds one and it differs from the
                // account's current first name; a null user skips this.
                if (!(fragment.firstName == null || user == null || TextUtils.equals(user.getFirstName(), fragment.firstName))) {
                    setUserDataRequest = setUserDataRequest.copy(fragment.firstName, null, null, null, setUserDataRequest.getBirthday(), null);
                }
                if (!(fragment.lastName == null || user == null || TextUtils.equals(user.getLastName(), fragment.lastName))) {
                    // Passes the first name from the previous step along, so both names can travel
                    // in one request.
                    setUserDataRequest = setUserDataRequest.copy(setUserDataRequest.getFirstName(), null, fragment.lastName, null, setUserDataRequest.getBirthday(), null);
                }
                int currentYear = new GregorianCalendar(Locale.getDefault()).get(Calendar.YEAR);
                // The payload Calendar is changed in place to the picked day, so it can be
                // compared with the stored birth date in milliseconds.
                date.set(fragment.datePicker.getYear(), month, day);
                // library users under 18 have to confirm such a change first
                if (user == null || user.getBiblioType() == 0 || user.getBirthYear() == null || currentYear - user.getBirthYear().intValue() >= 18 || date.getTimeInMillis() >= fragment.birthDateMillis) {
                    // Reached when no confirmation is needed: there is no user or birth year, the
                    // user's type is 0, the age by calendar year is 18 or more, or the picked date
                    // is not earlier than the stored one.
                    fragment.updateUserInfoScenario.getValue().invokeJava(setUserDataRequest, null);
                    fragment.dismiss();
                    return;
                }
                // The dialog is not cancelable, so the user must choose: OK sends the held
                // request, and No only closes the picker.
                Dialog dialog = new MaterialAlertDialogBuilder(fragment.getContext(), ru.calvovel.android.commons.R.style.DialogStyle).setMessage(ru.calvovel.android.strings.R.string.library_user_attempt_changing_age).setCancelable(false).setPositiveButton(ru.calvovel.android.strings.R.string.reader_label_ok, new AgeChangeConfirmListener(fragment, setUserDataRequest)).setNegativeButton(ru.calvovel.android.strings.R.string.perm_dialog_no, new DialogDismissCancelListener(fragment)).create();
                DialogEinkKt.applyEinkBackground(dialog);
                dialog.show();
                return;
            }

            // opens the card of the reviewed book
            default: {
                LTReviewAdapter adapter = (LTReviewAdapter) target;
                ReviewDelegateItem item = (ReviewDelegateItem) payload;
                // The book is opened by its hub id, with the user-review source and the label
                // review.
                adapter.navigator.openBookCardFragment(item.getBookItem().getArtContent().getHubId(), false, SourceInternal.UserReview.INSTANCE, null, "review", null);
                return;
            }
        }
    }
}
