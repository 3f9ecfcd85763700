/*
 * Handles the result map from the multi-permission request that ReaderPermissionActivity launches,
 * matching it against the activity's single in-flight request. A grant notifies the handler and
 * advances the queue. A denial for which the system still expects a rationale is reported as a
 * plain denial. Otherwise a non-cancelable dialog worded for the permission group is shown, with a
 * positive action handled by DefinitionRegistrar and a negative one that denies. The in-flight
 * request stays set until one of them runs.
 */
package ru.calvovel.android.reader.ui;

import android.Manifest;
import android.app.Dialog;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Map;

import ru.calvovel.android.audio.R;
import ru.calvovel.android.design.dialog.DialogEinkKt;

public final class PermissionsResultCallback
        implements ActivityResultCallback {

    public final ReaderPermissionActivity activity;

    public PermissionsResultCallback(ReaderPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object value) {
        Map data = (Map)value;
        // An empty map or no in-flight request leaves all state untouched.
        if (data.size() > 0 && activity.pendingRequest != null) {
            for (Object o : data.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                // Permission names are compared case-insensitively; entries for other permissions
                // are ignored.
                if (((String) entry.getKey()).equalsIgnoreCase(activity.pendingRequest.permission)) {
                    if (entry.getValue() != null && (Boolean) entry.getValue()) {
                        activity.pendingRequest.handler.onPermissionGranted();
                        activity.pendingRequest = null;
                        activity.processPendingRequests();
                    } else if (entry.getValue() != null && !(Boolean) entry.getValue()) {
                        // When a rationale is expected the denial is reported at once; only when
                        // it is not does the dialog below take over.
                        if (ActivityCompat
                                .shouldShowRequestPermissionRationale(
                                        this.activity, activity.pendingRequest.permission)) {
                            activity.pendingRequest.handler.onPermissionDenied();
                            activity.pendingRequest = null;
                            activity.processPendingRequests();
                        } else {
                            // Permissions not listed below keep this generic message, and both
                            // storage permissions share one message.
                            int resId = R.string.turn_on_permission;
                            switch (activity.pendingRequest.permission) {
                                case Manifest.permission.GET_ACCOUNTS:
                                    resId = R.string.turn_on_permission_contacts;
                                    break;
                                case Manifest.permission.READ_EXTERNAL_STORAGE:
                                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                    resId = R.string.turn_on_permission_storage;
                                    break;
                                case Manifest.permission.CAMERA:
                                    resId = R.string.turn_on_permission_camera;
                                    break;
                            }
                            // Because the dialog is not cancelable, back presses and outside
                            // touches do not close it, so the in-flight request is resolved
                            // through one of its two button listeners.
                            Dialog dialog = new MaterialAlertDialogBuilder(
                                    activity,
                                    ru.calvovel.android.audio.R.style.DialogStyle
                            )
                                    .setMessage(resId)
                                    .setCancelable(false)
                                    .setPositiveButton(
                                            R.string.permission_dialog_yes,
                                            new DefinitionRegistrar(this.activity)
                                    )
                                    .setNegativeButton(
                                            R.string.permission_dialog_no,
                                            new PermissionDeniedClickListener(activity)
                                    )
                                    .create();
                            DialogEinkKt.applyEinkBackground(dialog);
                            dialog.show();
                        }
                    }
                }
            }
        }
    }
}
