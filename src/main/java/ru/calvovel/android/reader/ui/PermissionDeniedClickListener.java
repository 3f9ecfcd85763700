/*
 * Negative button of the permission prompt: it reports denial to the in-flight request's handler
 * if one is set, clears the in-flight request and lets the activity move on to the next queued
 * permission.
 */
package ru.calvovel.android.reader.ui;

import android.content.DialogInterface;

import ru.calvovel.android.commons.baseui.activity.PermissionActivity;

public final class PermissionDeniedClickListener implements DialogInterface.OnClickListener {
    public final ReaderPermissionActivity activity;

    public PermissionDeniedClickListener(ReaderPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PermissionActivity.PermissionHandler handler = activity.pendingRequest.handler;
        if (handler != null) {
            handler.onPermissionDenied();
        }

        activity.pendingRequest = null;
        activity.processPendingRequests();
    }
}
