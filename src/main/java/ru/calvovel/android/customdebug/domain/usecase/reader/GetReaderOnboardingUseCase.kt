/*
 * Returns the reader onboarding flag held by the reader content repository;
 * SetReaderOnboardingUseCase changes that same property.
 */
package ru.calvovel.android.customdebug.domain.usecase.reader

import ru.calvovel.android.customdebug.domain.repository.ReaderContentSettingsRepository

class GetReaderOnboardingUseCase(private val readerContentSettingsRepository: ReaderContentSettingsRepository) {
        operator fun invoke() = readerContentSettingsRepository.isReaderOnboardingEnabled
}
