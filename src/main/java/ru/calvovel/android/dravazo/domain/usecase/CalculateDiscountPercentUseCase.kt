/*
 * Returns the rounded discount of price below basePrice, or null when it is not positive or the
 * computation throws.
 */
package ru.calvovel.android.dravazo.domain.usecase

import kotlin.math.roundToInt

class CalculateDiscountPercentUseCase {
    operator fun invoke(
        basePrice: Float,
        price: Float,
    ): Int? = runCatching {
        // For example, base 200 and price 150 give 25, while a price at or above base gives null.
        val percent = ((basePrice - price) / basePrice * 100).roundToInt()

        if (percent <= MIN_PERCENT) null else percent
    }.getOrNull()

    companion object {
        private const val MIN_PERCENT = 0
    }
}
