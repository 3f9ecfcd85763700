/*
 * Reads device and app details from the platform, using the application context held by
 * AppContextHolder.
 */
package com.yandex.varioqub.config.impl

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

internal object SystemInfo {

    fun getSdkInt(): Int {
        return Build.VERSION.SDK_INT
    }

    fun getDeviceLanguage(): String {
        val context = AppContextHolder.appContext
        // Takes the first locale in the configuration, which is the highest-priority one.
        return context.resources.configuration.locales.get(0).language
    }

    fun getPackageInfo2(): PackageInfo {
        val context = AppContextHolder.appContext
        // API 33 adds an overload that takes PackageInfoFlags, and older releases use the
        // int-flags call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo (context.packageName,
                PackageManager.PackageInfoFlags.of(0))
        } else {
            context.packageManager.getPackageInfo(context.packageName, 0)
        }
    }

    fun getVersionCode(): String {
        val packageInfo2 = getPackageInfo2()
        // longVersionCode exists from API 28, and older releases only have the int versionCode.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo2.longVersionCode
        } else {
            packageInfo2.versionCode
        }.toString()
    }
}
