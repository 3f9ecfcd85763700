/*
 * Domain-side results fed back into the BLIK payment flow: completion, or a wrapped
 * BlikPaymentFailure.
 */
package ru.calvovel.android.checkout.parts.payments.blik.domain.models

sealed interface BlikDomainMsg : BlikPaymentMsg {
    object PaymentFinished : BlikDomainMsg

    data class Failure(val failure: BlikPaymentFailure) : BlikDomainMsg
}
