/*
 * Returns the infinite reader animation flag from the reader content repository on each call;
 * SetInfiniteReaderAnimationUseCase writes the same property.
 */
package ru.calvovel.android.customdebug.domain.usecase.reader

import ru.calvovel.android.customdebug.domain.repository.ReaderContentSettingsRepository

class GetInfiniteReaderAnimationUseCase(private val readerContentSettingsRepository: ReaderContentSettingsRepository) {
    operator fun invoke() = readerContentSettingsRepository.isInfiniteReaderAnimationEnabled
}
