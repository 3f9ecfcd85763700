/*
 * Decides whether chapter statistics read reports are on: a read-free app configuration always
 * turns them off, and otherwise a stored preference is returned, first overwritten from remote
 * config when that config has refreshed.
 */
package ru.calvovel.android.readreport.usecase

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.preferences.data.repository.PreferencesRepository
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.remoteconfig.domain.models.RemoteConfigState

class IsChapterStatisticsEnabledUseCase constructor(
    private val remoteConfig: RemoteConfig,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val preferencesRepository: PreferencesRepository
) {
    operator fun invoke(): Boolean {
        // Checked first, so neither preferences nor remote config are touched in read-free mode.
        if (appConfigurationProvider.getAppConfiguration().isReadFree) {
            return false
        }

        // In any state other than REFRESHED the last stored flag is kept, and it reads as false if
        // never stored.
        if (remoteConfig.state.value == RemoteConfigState.REFRESHED) {
            preferencesRepository.putBoolean(
                "PREF_CHAPTER_STATISTICS_READ_REPORT_ENABLED",
                remoteConfig.getBoolean("feature_android_rx3021")
            )
        }

        return preferencesRepository.getBoolean("PREF_CHAPTER_STATISTICS_READ_REPORT_ENABLED", false)
    }
}
