/*
 * Declares the module's entry contract: a suspending call that returns recommended search items.
 */
package ru.calvovel.recommendations.interaction.api

import ru.calvovel.android.core.models.SearchItem

interface RecommendationModuleApi {
    suspend fun getRecommendationList(): List<SearchItem>
}
