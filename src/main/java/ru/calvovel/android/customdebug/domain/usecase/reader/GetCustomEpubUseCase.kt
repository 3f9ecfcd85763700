/*
 * Returns the repository's current custom EPUB flag on each call; SetCustomEpubUseCase writes that
 * same property.
 */
package ru.calvovel.android.customdebug.domain.usecase.reader

import ru.calvovel.android.customdebug.domain.repository.ReaderContentSettingsRepository

class GetCustomEpubUseCase(private val readerContentSettingsRepository: ReaderContentSettingsRepository) {
    operator fun invoke() = readerContentSettingsRepository.isCustomEpubEnabled
}
