package app.core.common.ui.dialogs;

import android.view.View;

import ru.calvovel.android.ui.dialogs.DrmAboutDialog;

/**
 * OK of the information-only DRM dialog: just closes it.
 */
public final class DrmInfoOkClickListener implements View.OnClickListener {

    private final DrmAboutDialog dialog;

    public DrmInfoOkClickListener(DrmAboutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
