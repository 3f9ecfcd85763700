/*
 * Keeps activity-result launchers in a string-keyed map so code outside the activity can look them
 * up. An activity calls the register method, which creates the captcha launcher through the
 * factory with the provider's callback and stores it under the `CAPTCHA_URI` key. After that,
 * `getLauncher` returns it, and the unregister method removes it.
 */
package ru.calvovel.android.di.activity.result

import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import ru.calvovel.android.core.di.activity.result.ActivityResultCallbackProvider
import ru.calvovel.android.core.di.activity.result.ActivityResultKeys
import ru.calvovel.android.core.di.activity.result.ActivityResultLauncherFactory
import ru.calvovel.android.core.di.activity.result.ActivityResultLauncherGenerator

class ActivityResultLauncherGeneratorImpl(
    private val launcherFactory: ActivityResultLauncherFactory,
    private val captchaUriCallbackProvider: ActivityResultCallbackProvider<ActivityResult>,
) : ActivityResultLauncherGenerator<Intent> {

    /**
     * Returns null for a key that was never registered or was already removed. A null key is
     * allowed, since the map's key type is nullable.
     */
    override fun getLauncher(key: String?): ActivityResultLauncher<Intent>? {
        return if (launcherRegistry.containsKey(key)) {
            launcherRegistry[key]
        } else {
            null
        }
    }

    /**
     * Registering again replaces the stored launcher. The map then holds only the launcher from
     * the most recent activity.
     */
    override fun registerLaunchersStartActivityForResult(appCompatActivity: AppCompatActivity) {
        val captchaUriLauncher = launcherFactory.createLauncher(
            appCompatActivity = appCompatActivity,
            contract = ActivityResultContracts.StartActivityForResult(),
            callback = captchaUriCallbackProvider.provideCallback()
        )
        launcherRegistry[ActivityResultKeys.CAPTCHA_URI.value] = captchaUriLauncher
    }

    /**
     * Removes the captcha entry no matter which activity is passed.
     */
    override fun unregisterLaunchersStartActivityForResult(appCompatActivity: AppCompatActivity) {
        launcherRegistry.remove(ActivityResultKeys.CAPTCHA_URI.value)
    }

    companion object {
        /**
         * The map lives in the companion object, so every instance and activity shares the same
         * entries.
         */
        private val launcherRegistry = mutableMapOf<String?, ActivityResultLauncher<Intent>>()
    }
}
