/*
 * When the dialog appears, tints its positive and negative buttons with the theme's secondary
 * color, resolved through the stored Context, and records in preferences under a fixed key that
 * the dialog has been shown.
 */
package ru.calvovel.android.advertising.dialog;

import android.content.Context;
import android.content.DialogInterface;

import ru.calvovel.android.advertising.R;
import ru.calvovel.android.design.ExtensionsKt;
import ru.calvovel.android.preferences.data.repository.PreferencesRepository;

public final class ButtonColorShowListener implements DialogInterface.OnShowListener {
    public final HasUserNonReadFreeSubscriptionDialog dialog;
    /**
     * Used only to resolve the colorSecondary theme attribute into a color int.
     */
    public final Context context;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Context context = this.context;
        HasUserNonReadFreeSubscriptionDialog hasUserNonReadFreeSubscriptionDialog = this.dialog;
        final int flags = 0;
        // Indices -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; the buttons
        // are recolored here in onShow, once the dialog is showing.
        hasUserNonReadFreeSubscriptionDialog.getButton(-1).setTextColor(ExtensionsKt.resolveColorInt(context, R.attr.colorSecondary));
        hasUserNonReadFreeSubscriptionDialog.getButton(-2).setTextColor(ExtensionsKt.resolveColorInt(context, R.attr.colorSecondary));
        ((PreferencesRepository) hasUserNonReadFreeSubscriptionDialog.preferencesRepository.getValue()).putBoolean("ru.calvovel.android.PREF_READ_FREE_MEGAFON_READ_APP_SHOWN", true);
    }

    public ButtonColorShowListener(HasUserNonReadFreeSubscriptionDialog hasUserNonReadFreeSubscriptionDialog, Context context) {
        this.dialog = hasUserNonReadFreeSubscriptionDialog;
        this.context = context;
    }
}
