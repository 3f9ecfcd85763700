/*
 * Implements the recommendations repository by passing the art id straight to
 * RecommendationsApi.excludeRecommendationArt, with no caching, mapping or error handling of its
 * own.
 */
package ru.calvovel.android.book.options.data

import ru.calvovel.android.book.options.domain.RecommendationsOptionRepository
import ru.calvovel.android.network.foundation.api.RecommendationsApi

internal class RecommendationsOptionRepositoryImpl(
    private val recommendationsApi: RecommendationsApi
) : RecommendationsOptionRepository {
    override suspend fun excludeRecommendationArt(artId: Int) {
        recommendationsApi.excludeRecommendationArt(artId)
    }
}
