package ru.calvovel.android.checkout.presentation.view;

import android.view.View;

import ru.calvovel.android.advertising.CloseTimeoutButton;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.ui.dialogs.user.AutoUserReaderDialog;

/**
 * Close button of a dialog; kind picks the dialog and the argument it gets.
 * Kind 2: the reader's sign-up dialog closed through its countdown button: in read-free mode the
 * next countdown is STEP_BY_DEFAULT seconds longer (read back capped at MAX_EMAIL_COUNTDOWN), then
 * the dialog closes.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CloseClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            AutoUserReaderDialog dialog = (AutoUserReaderDialog) target;
            if (dialog.appConfiguration.isReadFree()) {
                CloseTimeoutButton button = (CloseTimeoutButton) argument;
                LTPreferences.getInstance().putInt("ru.calvovel.android.reader.ui.AutoUserReaderDialog.PREV_VALUE",
                        button.getTimeInSeconds() + AutoUserReaderDialog.STEP_BY_DEFAULT);
            }
            dialog.dismiss();
        }
    }
}
