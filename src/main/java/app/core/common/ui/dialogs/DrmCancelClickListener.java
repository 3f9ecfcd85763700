package app.core.common.ui.dialogs;

import android.view.View;

import ru.calvovel.android.ui.dialogs.DrmAboutDialog;

/**
 * Cancel of the buying DRM dialog: closes the dialog without buying.
 */
public final class DrmCancelClickListener implements View.OnClickListener {

    private final DrmAboutDialog dialog;

    public DrmCancelClickListener(DrmAboutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
