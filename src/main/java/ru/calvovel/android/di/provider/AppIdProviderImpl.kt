/*
 * Maps the app configuration's flags to a numeric app id, recording unmatched configurations to
 * Crashlytics and falling back to a default id.
 */
package ru.calvovel.android.di.provider

import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.calvovel.android.core.AppIdProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider

class AppIdProviderImpl(
    private val appConfigurationProvider: AppConfigurationProvider
) : AppIdProvider {
    override fun getAppId(): Int {
        val appConfiguration = appConfigurationProvider.appConfiguration
        // Flags are checked in order and the first true one wins, so isListen and isLitresRus both
        // true gives 7.
        return when {
            appConfiguration.isListen -> 7
            appConfiguration.isLitresRus -> 4
            appConfiguration.isReadFree -> 24
            appConfiguration.isLitresGlobal -> 135
            else -> {
                FirebaseCrashlytics
                    .getInstance()
                    .recordException(IllegalStateException("Not supported type application for $appConfiguration"))
                // The exception is only recorded, not thrown, and unmatched configurations get the
                // same id as isLitresRus.
                4
            }
        }
    }
}
