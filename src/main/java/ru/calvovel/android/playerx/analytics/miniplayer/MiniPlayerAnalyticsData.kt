/*
 * Carries the three book fields attached to every mini-player event.
 */
package ru.calvovel.android.playerx.analytics.miniplayer

data class MiniPlayerAnalyticsData(
    val bookId: Long,
    val isPreview: Boolean,
    val bookType: String // From BookType
)
