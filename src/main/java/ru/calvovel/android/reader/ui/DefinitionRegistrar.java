package ru.calvovel.android.reader.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Positive button of the go-to-settings dialog: opens this app's page in the system settings.
 */
public final class DefinitionRegistrar implements DialogInterface.OnClickListener {
    public final ReaderPermissionActivity activity;

    public DefinitionRegistrar(ReaderPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // The result comes back to settingsCallback, which re-queues the pending request.
        activity.settingsLauncher.launch(intent);
    }
}
