/*
 * Holds a rating count and average as one value, compared by both fields.
 */
package ru.calvovel.android.core.models.book.domain

data class MiniBookRating(
    val ratingCount: Int,
    val ratedAvg: Float,
)
