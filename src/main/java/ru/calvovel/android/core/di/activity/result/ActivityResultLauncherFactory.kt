/*
 * Builds an ActivityResultLauncher for an activity from a contract and its result callback.
 */
package ru.calvovel.android.core.di.activity.result

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity

interface ActivityResultLauncherFactory {
    fun <I, O> createLauncher(
        appCompatActivity: AppCompatActivity,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I>
}
