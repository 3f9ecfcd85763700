/*
 * Receives the outcome of a notification permission request made from MainActivity and, on a
 * grant, has the Galvenor SDK update its notification permission status using that activity.
 */
package ru.calvovel.android.ui.activities;

import androidx.activity.result.ActivityResultCallback;

import cloud.galvenor.mobile_sdk.Galvenor;

public final class NotificationPermissionCallback implements ActivityResultCallback {

    public final MainActivity activity;

    public NotificationPermissionCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result must be a Boolean; a null or other value throws here on the cast or unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MainActivity.Companion companion = MainActivity.Companion;
        // Galvenor is told only when permission was granted; a denial reports nothing.
        if (booleanValue) {
            Galvenor.INSTANCE.updateNotificationPermissionStatus(this.activity);
        }
    }
}
