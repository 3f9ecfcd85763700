/*
 * Shows a dialog for picking a birth date, prefilled from its arguments. onCreateView inflates the
 * picker layout and caps the picker at the current moment. When a year-month-day string is passed
 * under BIRTH_DATE_ARG, it sets the picker to that date and records the matching time in
 * birthDateMillis. First and last names are copied from the arguments into fields. The submit
 * button recomputes birthDateMillis from the picker's current selection using the same Calendar
 * instance.
 */
package ru.calvovel.android.ui.fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.account.domain.user.update.UpdateUserInfoScenario;
import ru.calvovel.android.core.di.account.AccountProvider;
import ru.calvovel.android.core.di.account.AuthProvider;

public class DatePickerFragment extends DialogFragment {
    public static String FIRST_NAME_ARG = "first_name";
    public static String LAST_NAME_ARG = "last_name";
    public static String BIRTH_DATE_ARG = "birth_date";
    public static String BIRTH_DATE_SEPARATOR = "-";

    public final Lazy<AuthProvider> authProvider = KoinJavaComponent.inject(AuthProvider.class);
    public final Lazy<AccountProvider> accountProvider = KoinJavaComponent.inject(AccountProvider.class);
    public final Lazy<UpdateUserInfoScenario> updateUserInfoScenario = KoinJavaComponent.inject(UpdateUserInfoScenario.class);

    public String firstName;
    public String lastName;
    public Long birthDateMillis;
    public DatePicker birthdayPicker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Requested before the view is returned, since window features must be requested before
        // the dialog's content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View view;
        view = inflater.inflate(R.layout.date_picker_layout, null);
        birthdayPicker = view.findViewById(R.id.profile_birthday_picker);
        // The picker cannot move past the moment the view was created.
        birthdayPicker.setMaxDate(new Date().getTime());
        final Calendar calendar = Calendar.getInstance();

        if (getArguments() != null) {
            if (getArguments().containsKey(BIRTH_DATE_ARG)) {
                String birthDate = getArguments().getString(BIRTH_DATE_ARG);
                // The string is split into year, month and day. For "1990-05-17" the picker gets
                // 1990, month 4 (zero-based May) and day 17. Fewer than three parts, or a
                // non-numeric part, throws while the view is being created.
                String[] birthDateArr = birthDate.split(BIRTH_DATE_SEPARATOR);

                birthdayPicker.init(Integer.parseInt(birthDateArr[0]), Integer.parseInt(birthDateArr[1]) - 1, Integer.parseInt(birthDateArr[2]), null);
                // Only the date fields change, so the stored millis keep the time of day taken
                // from Calendar.getInstance().
                calendar.set(
                    birthdayPicker.getYear(),
                    birthdayPicker.getMonth(),
                    birthdayPicker.getDayOfMonth()
                );
                birthDateMillis = calendar.getTimeInMillis();
            }

            if (getArguments().containsKey(FIRST_NAME_ARG)) {
                firstName = getArguments().getString(FIRST_NAME_ARG);
            }

            if (getArguments().containsKey(LAST_NAME_ARG)) {
                lastName = getArguments().getString(LAST_NAME_ARG);
            }

            // Names default to empty strings only when an arguments Bundle exists; with no
            // arguments they stay null.
            if (firstName == null) {
                firstName = "";
            }

            if (lastName == null) {
                lastName = "";
            }
        }

        view.findViewById(R.id.submit_button).setOnClickListener(
                v -> {
                    // Reads the picker at click time and reuses the captured calendar, so the time
                    // of day is still the one taken when the view was created.
                    calendar.set(
                            birthdayPicker.getYear(),
                            birthdayPicker.getMonth(),
                            birthdayPicker.getDayOfMonth()
                    );
                    birthDateMillis = calendar.getTimeInMillis();
                }
        );
        view.findViewById(R.id.dismiss_button).setOnClickListener(
                v -> dismiss()
        );

        return view;
    }
}
