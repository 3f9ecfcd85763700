/*
 * Loads the reader book settings in two steps. It first sends any settings left in the sync data
 * store to the repository. It then fetches the reader settings, caches a successful result in
 * local storage and returns the repository's result either way.
 */
package ru.calvovel.android.reader.settings.domain.usecase

import ru.calvovel.android.account.domain.repository.UserSettingsRepository
import ru.calvovel.android.account.domain.repository.sync.UserSettingsSyncHelper
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.models.reader.OReaderBook
import ru.calvovel.android.reader.settings.data.storage.ReaderBookSettingsStorage

@AllOpen
class GetReaderSettingsUseCase(
    private val userSettingsRepository: UserSettingsRepository,
    private val readerBookSettingsStorage: ReaderBookSettingsStorage,
    private val userSettingsSyncHelper: UserSettingsSyncHelper
) {

    suspend operator fun invoke(): Either<NetworkFailure, OReaderBook> {
        // pending settings from the data store are saved first and cleared once saved
        userSettingsSyncHelper.getUserSettingsFromDataStore()?.let {
            val saveUserSettingsResult = userSettingsRepository.saveUserSettings(
                it.settings,
                it.platform,
                it.updated
            )
            // A failed save is ignored, so the pending settings stay in the data store for a later
            // call and loading still goes on.
            when (saveUserSettingsResult) {
                is Either.Left -> Unit
                is Either.Right -> {
                    val saveUserSettings = saveUserSettingsResult.value
                    userSettingsSyncHelper.clearUserSettingsInDataStore()
                }
            }
        }
        return when (val result = userSettingsRepository.getOReaderBookSettings()) {
            is Either.Left -> Either.Left(result.value)
            is Either.Right -> {
                // Only a successful fetch is written to local storage; a failure is passed on
                // without touching it.
                readerBookSettingsStorage.saveSettings(result.value)
                Either.Right(result.value)
            }
        }
    }
}
