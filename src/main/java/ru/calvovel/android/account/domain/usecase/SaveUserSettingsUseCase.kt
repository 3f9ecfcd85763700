/*
 * Saves a user-settings string of a given type through the repository, stamped with a time from
 * the sync helper. If the save returns Left, the same settings and time are kept locally, and the
 * failure is still returned to the caller.
 */
package ru.calvovel.android.account.domain.usecase

import ru.calvovel.android.account.domain.repository.UserSettingsRepository
import ru.calvovel.android.account.domain.repository.sync.UserSettingsSyncHelper
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class SaveUserSettingsUseCase(
    private val userSettingsRepository: UserSettingsRepository,
    private val userSettingsSyncHelper: UserSettingsSyncHelper
) {

    suspend operator fun invoke(
        settings: String,
        type: UserSettingsRepository.Type
    ): Either<NetworkFailure, Unit> {
        // Read once, so the remote save and the local fallback carry the same timestamp.
        val lastUpdateTime = userSettingsSyncHelper.timeForLastUpdate()
        return userSettingsRepository.saveUserSettings(
            type = type,
            settings = settings,
            updated = lastUpdateTime
        )
            .onLeft {
                // Saving remotely failed: keep the settings locally for a later sync
                userSettingsSyncHelper.saveUserSettingsInLocalStorage(type, settings, lastUpdateTime)
            }
    }
}
