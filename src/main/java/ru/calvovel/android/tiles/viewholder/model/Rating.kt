/*
 * Pairs display-ready rating and count strings with their raw numeric values.
 */
package ru.calvovel.android.tiles.viewholder.model

data class Rating(
    val formattedRatingAverage: String,
    val formattedCount: String,
    val ratingAverage: Float,
    val count: Int
)
