/*
 * Saves user settings through the repository and, if the save fails, stores the same request in
 * the sync helper's data store before returning the failure. A successful result is passed back
 * unchanged.
 */
package ru.calvovel.android.domain

import ru.calvovel.android.account.domain.repository.UserSettingsRepository
import ru.calvovel.android.account.domain.repository.sync.UserSettingsSyncHelper
import ru.calvovel.android.ralvifen.di.DependencyStorage
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.user.settings.UserSettingsRequest
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class SaveUserSettingsUseCase(
    private val userSettingsRepository: UserSettingsRepository,
    private val userSettingsSyncHelper: UserSettingsSyncHelper,
) {

    suspend operator fun invoke(settings: String, platform: String): Either<NetworkFailure, Unit> {
        // The same timestamp goes into the remote save and the stored request, so a later sync
        // sends the value computed here.
        val lastUpdate = DependencyStorage.bookUtils.timeForLastUpdate(System.currentTimeMillis())
        // Both branches return from inside fold, so the function always ends in one of them.
        userSettingsRepository.saveUserSettings(settings, platform, lastUpdate).fold(
                ifLeft = {
                    // keep the settings locally so they can be synced later
                    userSettingsSyncHelper.saveUserSettingsInDataStore(
                        UserSettingsRequest(
                            settings,
                            platform,
                            lastUpdate
                        )
                    )
                    return Either.Left(it)
                }, ifRight = {
                    return Either.Right(it)
                })
    }

}
