package app.core.common.ui.dialogs;

import android.view.View;

import ru.calvovel.android.ui.dialogs.FourBookDialog;

/**
 * "Later" of the four-book present dialog: the present stays for later, the dialog closes.
 */
public final class FourBookLaterClickListener implements View.OnClickListener {

    private final FourBookDialog dialog;

    public FourBookLaterClickListener(FourBookDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
