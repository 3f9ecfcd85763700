/*
 * Computes a product's price after deducting the user's account balance.
 */
package ru.calvovel.android.checkout.domain.scenario

import java.math.BigDecimal
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.usecases.user.UserPaymentInfo
import ru.calvovel.android.core.annotations.AllOpen

@AllOpen
class CalculatePriceScenario {
    operator fun invoke(
        checkoutItem: CheckoutItem.Product,
        userPaymentInfo: UserPaymentInfo,
    ): Float {
        // The floats go through their string forms into BigDecimal to avoid binary float error.
        // The result is not clamped, so a balance above the price yields a negative value.
        return BigDecimal(checkoutItem.finalPrice.toString())
            .subtract(BigDecimal(userPaymentInfo.balance.toString())).toFloat()
    }
}
