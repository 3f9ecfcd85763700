/*
 * Gives two ways to start a BLIK payment: resume from a saved Process state, or begin anew from a
 * checkout sum with optional rebill info.
 */
package ru.calvovel.android.checkout.parts.payments.blik.domain.models

import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.core.models.purchase.RebillInfo

sealed class BlikPaymentStartMsg : BlikPaymentMsg {
    data class RestorePayment(val state: BlikPaymentState.Process) : BlikPaymentStartMsg()
    data class NewPayment(val checkoutSum: CheckoutSum, val rebill: RebillInfo?) : BlikPaymentStartMsg()
}
