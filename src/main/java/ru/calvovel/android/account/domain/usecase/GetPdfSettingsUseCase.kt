/*
 * Returns the reader's PDF style settings, refreshing them through the sync helper first.
 */
package ru.calvovel.android.account.domain.usecase

import ru.calvovel.android.account.domain.repository.UserSettingsRepository
import ru.calvovel.android.account.domain.repository.sync.UserSettingsSyncHelper
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.models.reader.ReaderPdfStyle

class GetPdfSettingsUseCase(
    private val userSettingsRepository: UserSettingsRepository,
    private val userSettingsSyncHelper: UserSettingsSyncHelper
) {

    // Syncs the PDF settings before reading them from the repository
    suspend operator fun invoke(): Either<NetworkFailure, ReaderPdfStyle> {
        // The sync result is discarded, so the read below runs whatever the sync outcome, unless
        // sync throws.
        userSettingsSyncHelper.sync(UserSettingsRepository.Type.Pdf)
        // The repository's Either is returned as is.
        return userSettingsRepository.getReaderPdfStyleSettings()
    }
}
