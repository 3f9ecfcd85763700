/*
 * Shows a dialog with a date picker that cannot go past the current moment, optionally preset from
 * a year-month-day birth date argument. onCreateView parses the birth date and name arguments into
 * the public fields, then passes this fragment and the calendar built from the picker to the
 * submit button's listener; the dismiss button only closes the dialog.
 */
package ru.calvovel.android.profile.presentation;

import static org.koin.java.KoinJavaComponent.inject;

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

import ru.calvovel.android.account.domain.user.update.UpdateUserInfoScenario;
import ru.calvovel.android.commons.di.CommonDependencyProvider;
import ru.calvovel.android.core.di.account.AccountProvider;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.profile.R;
import ru.calvovel.android.profile.di.ProfileDependencyProvider;

public class DatePickerFragment extends DialogFragment {
    public static String BIRTH_DATE_ARG = "birth_date";
    public static String FIRST_NAME_ARG = "first_name";
    public static String LAST_NAME_ARG = "last_name";
    public static String BIRTH_DATE_SEPARATOR = "-";

    public DatePicker datePicker;
    public Long birthDateMillis;
    public String firstName;

    public String lastName;
    public final Lazy<AuthProvider> authProvider = inject(AuthProvider.class);
    public final Lazy<AccountProvider> accountProvider = inject(AccountProvider.class);
    public final Lazy<UpdateUserInfoScenario> updateUserInfoScenario = inject(UpdateUserInfoScenario.class);
    public final Lazy<ProfileDependencyProvider> profileDependencyProvider = inject(ProfileDependencyProvider.class);
    protected Lazy<CommonDependencyProvider> commonDependencyProvider = inject(CommonDependencyProvider.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested before the layout is inflated and before the dialog gets its content, because
        // a window feature cannot be requested after content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.date_picker_layout, null, false);
        datePicker = rootView.findViewById(R.id.profile_birthday_picker);
        // Capping at the current time keeps future birth dates out of the picker.
        datePicker.setMaxDate(new Date().getTime());
        // Starts at the current moment; with no birth date argument it reaches the submit listener
        // unchanged.
        Calendar calendar = Calendar.getInstance();

        Bundle args = getArguments();

        if (args != null) {
            if (args.containsKey(BIRTH_DATE_ARG)) {
                String birthDateArg = getArguments().getString(BIRTH_DATE_ARG);
                // The argument must hold at least three numeric parts: "1990-05-17" splits to
                // 1990, 05 and 17 and becomes init(1990, 4, 17), since DatePicker months count
                // from zero.
                String[] splittedDate = birthDateArg.split(BIRTH_DATE_SEPARATOR);
                datePicker.init(Integer.parseInt(splittedDate[0]), Integer.parseInt(splittedDate[1]) - 1,
                        Integer.parseInt(splittedDate[2]), null);
                // Only the date fields change, so birthDateMillis keeps the current time of day
                // from getInstance.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                birthDateMillis = calendar.getTimeInMillis();
            }
            if (args.containsKey(FIRST_NAME_ARG)) {
                firstName = getArguments().getString(FIRST_NAME_ARG);
            }
            if (args.containsKey(LAST_NAME_ARG)) {
                lastName = getArguments().getString(LAST_NAME_ARG);
            }
            // Names default to empty strings only when an argument bundle exists; without one both
            // fields stay null.
            if (firstName == null) firstName = "";
            if (lastName == null) lastName = "";
        }


        rootView.findViewById(R.id.submit_button).setOnClickListener(
                new BirthDateOrReviewClickListener(0, this, calendar));

        rootView.findViewById(R.id.dismiss_button).setOnClickListener(view -> dismiss());
        return rootView;
    }

}
