/*
 * Creates activity-result launchers by registering the given contract and callback on the given
 * activity.
 */
package ru.calvovel.android.di.activity.result

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import ru.calvovel.android.core.di.activity.result.ActivityResultLauncherFactory

class ActivityResultLauncherFactoryImpl : ActivityResultLauncherFactory {
    /**
     * AndroidX rejects registerForActivityResult once the activity is at least STARTED, so this
     * must be called early in the activity's lifecycle, such as during creation.
     */
    override fun <I, O> createLauncher(
        appCompatActivity: AppCompatActivity,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I> = appCompatActivity.registerForActivityResult(contract, callback)
}
