package ru.calvovel.android.feature.statistic.domain

/**
 * Holds one GenreTopArts entry per genre card.
 */
data class UserStatictic(
    val genres: List<GenreTopArts>,
)
