/*
 * Picks a fixed top-up sum from the user's currency code: RUB 200, USD or EUR 10, PLN 40, any
 * other 0.
 */
package ru.calvovel.android.checkout.parts.create.topup

import ru.calvovel.android.checkout.domain.usecases.user.UserPaymentInfo

class GetTopUpSumUseCase {
    operator fun invoke(userPaymentInfo: UserPaymentInfo): Float =
        when(userPaymentInfo.currencyCode) {
            "RUB" -> 200f
            "USD",
            "EUR" -> 10f
            "PLN" -> 40f
            else -> 0f
        }
}
