/*
 * Colors both buttons of the subscription advertising dialog when it appears, and records in
 * preferences that the dialog was shown. The listener holds the dialog and a context, and the
 * context supplies the theme used to resolve the color.
 */
package ru.calvovel.android.advertising.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.google.android.material.R;

import ru.calvovel.android.design.ExtensionsKt;
import ru.calvovel.android.preferences.data.repository.PreferencesRepository;

public final class ButtonColorOnShowListener implements DialogInterface.OnShowListener {
    public final HasUserNonReadFreeSubscriptionDialog dialog;
    public final Context context;

    public ButtonColorOnShowListener(HasUserNonReadFreeSubscriptionDialog dialog,
        Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        TextView button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // One theme attribute is resolved for each button, so the positive and negative buttons
        // get the same color.
        int colorSecondary = R.attr.colorSecondary;
        button.setTextColor(ExtensionsKt.resolveColorInt(context, colorSecondary));
        // The shown flag is written as true on every show, so repeated shows leave the same stored
        // value.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ExtensionsKt.resolveColorInt(context, colorSecondary));
        ((PreferencesRepository) dialog.preferencesRepository.getValue())
            .putBoolean("ru.calvovel.android.PREF_READ_FREE_MEGAFON_READ_APP_SHOWN", true);
    }
}
