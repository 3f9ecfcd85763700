/*
 * Raises prices in the default currency to at least MIN_SUM and leaves other currencies untouched.
 */
package ru.calvovel.android.checkout.domain.usecases

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.currency.LTCurrencyManager

@AllOpen
class CorrectMinPriceUseCase {
    operator fun invoke(currencyCode: String, price: Float) =
        if (currencyCode == LTCurrencyManager.DEFAULT_CURRENCY.currencyCode) {
            // For example, 5 becomes 10, while 15 stays 15.
            price.coerceAtLeast(MIN_SUM)
        } else {
            price
        }

    companion object {
        const val MIN_SUM = 10f
    }
}
