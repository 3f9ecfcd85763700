/*
 * Registers and unregisters an activity's start-for-result launchers and looks them up by key.
 */
package ru.calvovel.android.core.di.activity.result

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity

interface ActivityResultLauncherGenerator<T> {
    fun registerLaunchersStartActivityForResult(appCompatActivity: AppCompatActivity)

    fun unregisterLaunchersStartActivityForResult(appCompatActivity: AppCompatActivity)

    /**
     * The key and the result are both nullable, so callers must handle a missing launcher.
     */
    fun getLauncher(key: String?): ActivityResultLauncher<T>?
}
