/*
 * Builds the single rating row of the book card and formats the average rating as text.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.presentation.ui.recycler.rating.RatingItem
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class RatingBlockCreator {
    /**
     * Keeps at most one fractional digit, rounds half up and uses a comma as separator: 4.25
     * becomes "4,3" and 4.0 becomes "4".
     */
    private val formatter: DecimalFormat = DecimalFormat("#.#").apply {
        roundingMode = RoundingMode.HALF_UP
        decimalFormatSymbols = DecimalFormatSymbols().apply { decimalSeparator = ',' }
    }

    fun create(book: DetailedBookDomain): List<RatingItem> {
        // A NaN average yields a null averageRating instead of formatted text.
        val ratedAvg = if (book.bookRating.ratedAvg.isNaN()) null
        else formatter.format(book.bookRating.ratedAvg)
        return listOf(
            RatingItem(
                ratingCount = book.bookRating.ratingCount,
                averageRating = ratedAvg,
                ratingByUser = book.bookRating.userRating,
            )
        )
    }
}
