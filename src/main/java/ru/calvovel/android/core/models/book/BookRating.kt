/*
 * Holds a book's rating summary: a count for each rating from 1 to 5, the average, the total count
 * and the user's own rating, which may be null.
 */
package ru.calvovel.android.core.models.book

import ru.calvovel.android.core.annotations.AllOpen

@AllOpen
data class BookRating(
    val userRating: Int?,
    val rating1Count: Int,
    val rating2Count: Int,
    val rating3Count: Int,
    val rating4Count: Int,
    val rating5Count: Int,
    val ratedAvg: Float,
    val ratingCount: Int
)
