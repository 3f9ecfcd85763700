/*
 * Side effects the BLIK payment flow requests; PerformPayment carries the payment type and the sum
 * to charge.
 */
package ru.calvovel.android.checkout.parts.payments.blik.domain.models

import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.parts.payments.blik.BlikPaymentType

sealed interface BlikPaymentEffect {
    /**
     * Carries the state and message pair that had no defined handling.
     */
    data class UnhandledCase(val state: BlikPaymentState, val msg: BlikPaymentMsg) : BlikPaymentEffect

    data class PerformPayment(val type: BlikPaymentType, val checkoutSum: CheckoutSum) : BlikPaymentEffect
}
