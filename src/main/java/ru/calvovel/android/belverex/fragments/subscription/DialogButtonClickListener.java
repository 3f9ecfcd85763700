/*
 * Dialog button listener whose behaviour is chosen by kind. For 0 it runs a stored callback and
 * then dismisses the dialog. For any other value it opens the system settings page for the app of
 * the stored PermissionActivity.
 */
package ru.calvovel.android.belverex.fragments.subscription;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.commons.baseui.activity.PermissionActivity;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Its type must match kind: a Function1 for 0 and a PermissionActivity otherwise. A mismatch
     * throws ClassCastException when the button is clicked.
     */
    public final Object target;

    public DialogButtonClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                Function1 function1 = (Function1) obj;
                // The callback receives Unit and runs before dismiss. If it throws, the dialog
                // stays open.
                function1.invoke(Unit.INSTANCE);
                dialogInterface.dismiss();
                return;
            default:
                PermissionActivity permissionActivity = (PermissionActivity) obj;
                int i4 = PermissionActivity.$stable;
                // Open the app's system settings page
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The Uri has the scheme "package" and the app's package name as its part. The
                // intent goes through the activity's settingsLauncher, and this path does not
                // dismiss the dialog.
                intent.setData(Uri.fromParts("package", permissionActivity.getPackageName(), null));
                permissionActivity.settingsLauncher.launch(intent);
                return;
        }
    }
}
