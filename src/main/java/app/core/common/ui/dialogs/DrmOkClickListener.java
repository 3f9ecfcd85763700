package app.core.common.ui.dialogs;

import android.view.View;

import ru.calvovel.android.ui.dialogs.DrmAboutDialog;

/**
 * OK of the buying DRM dialog: tells the book card to go on with the purchase, then closes the dialog.
 */
public final class DrmOkClickListener implements View.OnClickListener {

    private final DrmAboutDialog dialog;

    public DrmOkClickListener(DrmAboutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.listener != null) {
            dialog.listener.onBuyBookBtnSelect();
        }
        dialog.dismiss();
    }
}
