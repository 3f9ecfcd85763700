/*
 * When the dialog closes, relaunches the app's launcher activity in a fresh task and then ends the
 * process.
 */
package ru.calvovel.android.profile.presentation.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

/** Restarts the app when the dialog is dismissed. */
public final class RestartAppOnDismissListener implements DialogInterface.OnDismissListener {
    public final ProfileFragment fragment;
    public RestartAppOnDismissListener(ProfileFragment fragment) { this.fragment = fragment; }
    @Override
    public void onDismiss(DialogInterface dialog) {
        Context context = fragment.requireContext().getApplicationContext();
        Intent startActivity = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        // makeRestartActivityTask clears the existing task so the launcher activity starts as its
        // root.
        Intent mainIntent = Intent.makeRestartActivityTask(startActivity.getComponent());
        context.startActivity(mainIntent);
        // The process is ended right after the start request, so the relaunched activity comes up
        // in a new process; nothing after this runs.
        Runtime.getRuntime().exit(0);
    }
}
