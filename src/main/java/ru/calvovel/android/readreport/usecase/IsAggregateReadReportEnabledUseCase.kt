/*
 * Decides whether aggregate read reporting is on. Free-reader configurations always get false.
 * Other configurations read a stored flag, which is refreshed from remote config first once that
 * config has finished refreshing.
 */
package ru.calvovel.android.readreport.usecase

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.remoteconfig.domain.models.RemoteConfigState

class IsAggregateReadReportEnabledUseCase(
        private val remoteConfig: RemoteConfig,
        private val appConfigurationProvider: AppConfigurationProvider,
        private val preferences: LTPreferences,
) {
    operator fun invoke(): Boolean {
        val isFreeReader = appConfigurationProvider.appConfiguration.isReadFree
        if (!isFreeReader) {
            if (remoteConfig.state.value == RemoteConfigState.REFRESHED) {
                // The remote value is written to preferences so that calls made before the next
                // refresh still see the last fetched answer.
                preferences.putBoolean("PREF_AGGREGATE_READ_REPORT_ENABLED", remoteConfig.getBoolean("feature_android_rx3344"))
            }
            // Defaults to false when no value was ever stored.
            return preferences.getBoolean("PREF_AGGREGATE_READ_REPORT_ENABLED", false)
        }
        return false
    }

}
