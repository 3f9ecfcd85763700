/*
 * Assigns the given value to the repository's infinite reader animation flag, replacing the
 * previous one; GetInfiniteReaderAnimationUseCase reads the same property back.
 */
package ru.calvovel.android.customdebug.domain.usecase.reader

import ru.calvovel.android.customdebug.domain.repository.ReaderContentSettingsRepository

class SetInfiniteReaderAnimationUseCase(private val readerContentSettingsRepository: ReaderContentSettingsRepository) {
    operator fun invoke(isEnabled: Boolean) {
        readerContentSettingsRepository.isInfiniteReaderAnimationEnabled = isEnabled
    }
}
