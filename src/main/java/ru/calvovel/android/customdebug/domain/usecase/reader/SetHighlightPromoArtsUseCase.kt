/*
 * Overwrites the promo arts highlight flag in the reader content repository with the given value;
 * GetHighlightPromoArtsUseCase reads it back.
 */
package ru.calvovel.android.customdebug.domain.usecase.reader

import ru.calvovel.android.customdebug.domain.repository.ReaderContentSettingsRepository

class SetHighlightPromoArtsUseCase(private val readerContentSettingsRepository: ReaderContentSettingsRepository) {
    operator fun invoke(isEnabled: Boolean) {
        readerContentSettingsRepository.isPromoArtsHighlighted = isEnabled
    }
}
