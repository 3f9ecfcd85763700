/*
 * Handles the return from the settings screen opened for a permission by submitting the in-flight
 * request again through requestPermission. That call checks the permission anew and notifies the
 * handler if it is now granted.
 */
package ru.calvovel.android.reader.ui;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class SettingsResultCallback implements ActivityResultCallback {
    public final ReaderPermissionActivity activity;

    public SettingsResultCallback(ReaderPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object value) {
        ActivityResult result = (ActivityResult)value;
        // RESULT_OK and RESULT_CANCELED re-queue the in-flight request; any other result leaves
        // pendingRequest set, which blocks the queue.
        if (result.getResultCode() == Activity.RESULT_OK
                || result.getResultCode() == Activity.RESULT_CANCELED) {
            // pendingRequest is still set while requestPermission runs, so that pass can answer
            // granted requests but cannot launch a new system prompt. It is cleared only
            // afterwards.
            ReaderPermissionActivity.PermissionRequest request = activity.pendingRequest;
            if (request != null) {
                this.activity.requestPermission(request.permission, request.handler);
                activity.pendingRequest = null;
            }
        }

    }
}
