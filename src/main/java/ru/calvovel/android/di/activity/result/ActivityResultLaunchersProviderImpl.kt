/*
 * Forwards registration and unregistration of start-activity-for-result launchers for an activity
 * to three generators passed for Google, Yandex and Mail.ru, and does nothing when the app
 * configuration is ReadFree. The configuration is read once when the provider is constructed, so
 * both calls take the same branch for a given instance.
 */
package ru.calvovel.android.di.activity.result

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.activity.result.ActivityResultLauncherGenerator
import ru.calvovel.android.core.di.activity.result.ActivityResultLaunchersProvider
import ru.calvovel.android.core.di.app.AppConfiguration

class ActivityResultLaunchersProviderImpl(
    private val activityResultLauncherGeneratorSocNetGoogle: ActivityResultLauncherGenerator<Intent>,
    private val activityResultLauncherGeneratorSocNetYandex: ActivityResultLauncherGenerator<Intent>,
    private val activityResultLauncherGeneratorSocNetMailRu: ActivityResultLauncherGenerator<Intent>,
) : ActivityResultLaunchersProvider {

    /**
     * Read at construction, so CoreDependencyStorage.coreDependency must already be set up before
     * this provider is created.
     */
    private val appConfiguration = CoreDependencyStorage.coreDependency.appConfigurationProvider.appConfiguration

    /**
     * Generators are called in the fixed order Google, Yandex, Mail.ru, and unregistration uses
     * the same order.
     */
    override fun submitLaunchersForRegistration(appCompatActivity: AppCompatActivity) {
        if (appConfiguration != AppConfiguration.ReadFree) {
            activityResultLauncherGeneratorSocNetGoogle.registerLaunchersStartActivityForResult(appCompatActivity)
            activityResultLauncherGeneratorSocNetYandex.registerLaunchersStartActivityForResult(appCompatActivity)
            activityResultLauncherGeneratorSocNetMailRu.registerLaunchersStartActivityForResult(appCompatActivity)
        }
    }

    override fun unregisterLaunchersForRegistration(appCompatActivity: AppCompatActivity) {
        if (appConfiguration != AppConfiguration.ReadFree) {
            activityResultLauncherGeneratorSocNetGoogle.unregisterLaunchersStartActivityForResult(appCompatActivity)
            activityResultLauncherGeneratorSocNetYandex.unregisterLaunchersStartActivityForResult(appCompatActivity)
            activityResultLauncherGeneratorSocNetMailRu.unregisterLaunchersStartActivityForResult(appCompatActivity)
        }
    }

}
