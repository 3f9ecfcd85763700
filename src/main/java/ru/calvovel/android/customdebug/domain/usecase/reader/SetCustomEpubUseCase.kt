/*
 * Stores the given custom EPUB flag in the reader content repository, replacing the previous
 * value; GetCustomEpubUseCase reads it back.
 */
package ru.calvovel.android.customdebug.domain.usecase.reader

import ru.calvovel.android.customdebug.domain.repository.ReaderContentSettingsRepository

class SetCustomEpubUseCase(private val readerContentSettingsRepository: ReaderContentSettingsRepository) {
    operator fun invoke(isEnabled: Boolean) {
        readerContentSettingsRepository.isCustomEpubEnabled = isEnabled
    }
}
