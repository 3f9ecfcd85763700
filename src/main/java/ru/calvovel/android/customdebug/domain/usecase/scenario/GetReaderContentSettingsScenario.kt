/*
 * Assembles the reader-related debug flags into a ReaderContentSettingsEntity by calling four
 * injected use cases, one per field. Each invocation reads them afresh and returns a new entity,
 * so callers see values as of the call rather than a cached copy.
 */
package ru.calvovel.android.customdebug.domain.usecase.scenario

import ru.calvovel.android.customdebug.domain.models.reader.ReaderContentSettingsEntity
import ru.calvovel.android.customdebug.domain.usecase.reader.GetCustomEpubUseCase
import ru.calvovel.android.customdebug.domain.usecase.reader.GetHighlightPromoArtsUseCase
import ru.calvovel.android.customdebug.domain.usecase.reader.GetInfiniteReaderAnimationUseCase
import ru.calvovel.android.customdebug.domain.usecase.reader.GetReaderOnboardingUseCase

class GetReaderContentSettingsScenario(
    private val getReaderOnboardingUseCase: GetReaderOnboardingUseCase,
    private val getCustomEpubUseCase: GetCustomEpubUseCase,
    private val getInfiniteReaderAnimationUseCase: GetInfiniteReaderAnimationUseCase,
    private val getHighlightPromoArtsUseCase: GetHighlightPromoArtsUseCase
) {
    /**
     * Named arguments tie each use case to its field, so reordering the constructor's parameters
     * does not change which value lands where.
     */
    operator fun invoke(): ReaderContentSettingsEntity {
        return ReaderContentSettingsEntity(
            isReaderOnboardingEnabled = getReaderOnboardingUseCase(),
            isCustomEpubEnabled = getCustomEpubUseCase(),
            isInfiniteReaderAnimationEnabled = getInfiniteReaderAnimationUseCase(),
            isPromoArtsHighlighted = getHighlightPromoArtsUseCase()
        )
    }
}
