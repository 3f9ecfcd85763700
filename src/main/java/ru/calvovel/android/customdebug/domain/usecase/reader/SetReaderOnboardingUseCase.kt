/*
 * Assigns the given value to the repository's reader onboarding flag, replacing the previous one;
 * GetReaderOnboardingUseCase reads the same property back.
 */
package ru.calvovel.android.customdebug.domain.usecase.reader

import ru.calvovel.android.customdebug.domain.repository.ReaderContentSettingsRepository

class SetReaderOnboardingUseCase(private val readerContentSettingsRepository: ReaderContentSettingsRepository) {
    operator fun invoke(isEnabled: Boolean) {
        readerContentSettingsRepository.isReaderOnboardingEnabled = isEnabled
    }
}
