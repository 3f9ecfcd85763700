/*
 * Carries out the logout for a LibraryUserLogout dialog: it calls the dialog's AuthProvider with
 * the stored isDrm flag, then dismisses that dialog.
 */
package ru.calvovel.android.ui.dialogs;

import android.view.View;

public final class LogoutClickListener implements View.OnClickListener {
    public final LibraryUserLogout dialog;
    public final boolean isDrm;

    public LogoutClickListener(LibraryUserLogout dialog, boolean isDrm) {
        this.dialog = dialog;
        this.isDrm = isDrm;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.authProvider.getValue().logout(isDrm);
        this.dialog.dismiss();
    }
}
