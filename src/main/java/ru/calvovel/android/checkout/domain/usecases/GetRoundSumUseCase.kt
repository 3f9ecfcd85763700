/*
 * Rounds a price up to two decimals: 10.001 becomes 10.01, and -1.234 becomes -1.23.
 */
package ru.calvovel.android.checkout.domain.usecases

import java.math.RoundingMode
import ru.calvovel.android.core.annotations.AllOpen

@AllOpen
class GetRoundSumUseCase {
    operator fun invoke(price: Float) = price.toBigDecimal().setScale(2, RoundingMode.CEILING).toFloat()
}
