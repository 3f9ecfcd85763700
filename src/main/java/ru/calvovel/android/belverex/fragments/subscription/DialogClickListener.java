/*
 * Dialog button handler whose action depends on kind. Kind 0 hands Unit to a Function1 target and
 * then dismisses the dialog. Any other kind opens this app's system details settings page through
 * the ReaderPermissionActivity's launcher.
 */
package ru.calvovel.android.belverex.fragments.subscription;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.reader.ui.ReaderPermissionActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(Unit.INSTANCE);
                dialogInterface.dismiss();
                return;
            default:
                ReaderPermissionActivity activity = (ReaderPermissionActivity) this.target;
                int i2 = ReaderPermissionActivity.A;
                activity.getClass();
                // open the system settings page of this app
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package-scheme URI, built with this app's own package name, selects whose
                // details page the settings screen shows.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                // The intent is started through appSettingsLauncher rather than startActivity, so
                // the result goes back to that launcher. This branch does not dismiss the dialog.
                activity.appSettingsLauncher.launch(intent);
                return;
        }
    }
}
