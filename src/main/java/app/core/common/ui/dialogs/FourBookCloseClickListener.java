package app.core.common.ui.dialogs;

import android.view.View;

import ru.calvovel.android.ui.dialogs.FourBookDialog;

/**
 * Close button of the four-book offer dialog: closes the dialog.
 */
public final class FourBookCloseClickListener implements View.OnClickListener {

    private final FourBookDialog dialog;

    public FourBookCloseClickListener(FourBookDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
