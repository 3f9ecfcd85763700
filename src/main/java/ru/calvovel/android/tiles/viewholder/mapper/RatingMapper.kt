/*
 * Passes a book's average score and rating count to a fresh RatingFormatter and returns its
 * Rating, which may be null.
 */
package ru.calvovel.android.tiles.viewholder.mapper

import ru.calvovel.android.core.models.book.domain.MiniBookRating
import ru.calvovel.android.tiles.viewholder.formatter.RatingFormatter
import ru.calvovel.android.tiles.viewholder.model.Rating

class RatingMapper {
    fun map(miniBookRating: MiniBookRating): Rating? {
        return RatingFormatter().format(
            score = miniBookRating.ratedAvg,
            count = miniBookRating.ratingCount,
        )
    }
}
