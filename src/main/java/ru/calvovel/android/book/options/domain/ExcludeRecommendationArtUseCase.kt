/*
 * Excludes a recommended art through the repository and records the exclusion in
 * DoNotRecommendBookEventHolder. Both happen only when the list's initial URL is known.
 */
package ru.calvovel.android.book.options.domain

import ru.calvovel.android.ralvifen.data.DoNotRecommendBookEventHolder
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.viewholder.model.ArtContent

internal class ExcludeRecommendationArtUseCase(
    private val recommendationsOptionRepository: RecommendationsOptionRepository,
    private val doNotRecommendBookEventHolder: DoNotRecommendBookEventHolder,
) {
    suspend operator fun invoke(
        item: ArtContent,
        artsListInitialUrl: String?
    ): EventHandledResult {
        // A null URL sends and records nothing, yet the result is still EventHandledResult.Common.
        if (artsListInitialUrl != null) {
            // The repository takes an Int, so hubId is converted here, while the holder receives
            // hubId unconverted.
            recommendationsOptionRepository.excludeRecommendationArt(item.hubId.toInt())
            doNotRecommendBookEventHolder.update(artsListInitialUrl, item.hubId)
        }
        return EventHandledResult.Common()
    }
}
