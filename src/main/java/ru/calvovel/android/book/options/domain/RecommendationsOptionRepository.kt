/*
 * Declares the single suspend call that excludes an art, by Int id, from recommendations.
 */
package ru.calvovel.android.book.options.domain

internal interface RecommendationsOptionRepository {
    suspend fun excludeRecommendationArt(artId: Int)
}
