/*
 * Returns the reader content repository's promo arts highlight flag, read again on each call;
 * SetHighlightPromoArtsUseCase writes it.
 */
package ru.calvovel.android.customdebug.domain.usecase.reader

import ru.calvovel.android.customdebug.domain.repository.ReaderContentSettingsRepository

class GetHighlightPromoArtsUseCase(private val readerContentSettingsRepository: ReaderContentSettingsRepository) {
    operator fun invoke() = readerContentSettingsRepository.isPromoArtsHighlighted
}
