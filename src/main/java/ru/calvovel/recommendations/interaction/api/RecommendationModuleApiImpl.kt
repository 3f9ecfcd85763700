/*
 * Implements the module contract by handing each request to the prepared-data scenario, with no
 * caching or transformation.
 */
package ru.calvovel.recommendations.interaction.api

import ru.calvovel.android.core.models.SearchItem
import ru.calvovel.recommendations.domain.usecases.GetRecommendationPreparedDataScenario

class RecommendationModuleApiImpl(
    val getRecommendationPreparedDataScenario: GetRecommendationPreparedDataScenario
): RecommendationModuleApi {

    override suspend fun getRecommendationList(): List<SearchItem> {
        // Each call runs the scenario once, and its list or exception passes through unchanged to
        // the caller.
        return getRecommendationPreparedDataScenario.invoke()
    }
}
