/*
 * Checks at runtime whether one permission is currently granted to the app, returning false
 * whenever it is denied.
 */
package ru.calvovel.android.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {
    public static boolean check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
