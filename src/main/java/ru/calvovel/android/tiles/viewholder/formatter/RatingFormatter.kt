/*
 * Turns an average score and a vote count into display strings for a Rating, or returns null when
 * either one is not positive. Scores get one decimal place with a comma. Counts from 10000 up get
 * space-grouped thousands.
 */
package ru.calvovel.android.tiles.viewholder.formatter

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import ru.calvovel.android.tiles.viewholder.model.Rating

class RatingFormatter {

    /**
     * Rounds half up to one decimal and drops a trailing zero: 4.25 gives "4,3" and 4.0 gives "4".
     */
    private val scoreFormat: DecimalFormat =
        DecimalFormat("#.#").apply {
            roundingMode = RoundingMode.HALF_UP
            decimalFormatSymbols = DecimalFormatSymbols().apply {
                decimalSeparator = ','
            }
        }

    private val countFormat: DecimalFormat =
        DecimalFormat("##,##0").apply {
            roundingMode = RoundingMode.HALF_UP
            decimalFormatSymbols = DecimalFormatSymbols().apply {
                groupingSeparator = ' '
            }
        }

    fun format(score: Float, count: Int): Rating? {
        val formattedScore = if (score > 0) scoreFormat.format(score) else ""
        val formattedCount = formatCount(count)
        return when {
            formattedScore.isEmpty() || formattedCount.isEmpty() -> null
            else -> Rating(
                formattedRatingAverage = formattedScore,
                formattedCount = formattedCount,
                ratingAverage = score,
                count = count
            )
        }
    }

    fun formatCount(value: Int): String = if (value <= 0) "" else when {
        // Below 10000 there is no grouping, so 9999 stays "9999", while 12345 becomes "12 345".
        value < 10000 -> "$value"
        else -> countFormat.format(value)
    }

    companion object
}
