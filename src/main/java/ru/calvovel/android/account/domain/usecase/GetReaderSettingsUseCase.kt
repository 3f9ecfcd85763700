/*
 * Loads the reader book settings after a sync and, on success, also stores them in the dependency
 * provider before returning them to the caller.
 */
package ru.calvovel.android.account.domain.usecase

import ru.calvovel.android.account.di.ReaderSettingsDependencyProvider
import ru.calvovel.android.account.domain.repository.UserSettingsRepository
import ru.calvovel.android.account.domain.repository.sync.UserSettingsSyncHelper
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.models.reader.OReaderBook

@AllOpen
class GetReaderSettingsUseCase(
    private val userSettingsRepository: UserSettingsRepository,
    private val readerSettingsDependencyProvider: ReaderSettingsDependencyProvider,
    private val userSettingsSyncHelper: UserSettingsSyncHelper,
) {

    // Syncs the reader settings, loads them and hands them to the dependency provider
    suspend operator fun invoke(): Either<NetworkFailure, OReaderBook> {
        // The sync's return value is ignored, so a failed sync still leads to a read.
        userSettingsSyncHelper.sync(UserSettingsRepository.Type.Reader)
        val result = userSettingsRepository.getOReaderBookSettings()
        // The Left is returned unchanged.
        return when (result) {
            is Either.Left -> result

            is Either.Right -> Either.Right(result.value.also {
                // `also` hands back the same object, so the caller gets exactly the instance that
                // was saved. On a Left, saveSettings is never called.
                readerSettingsDependencyProvider.saveSettings(it)
            })
        }
    }
}
