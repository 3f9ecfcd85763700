/*
 * Describes one recommendation block; the scenario shows its title as a header.
 */
package ru.calvovel.recommendations.domain.models

data class RecommendationItem(
    val name: String,
    val title: String,
    val type: RecommendationType,
    val url: String
)
