/*
 * Wraps a MobilePaymentFailure so it can be passed as a MobilePaymentMsg.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.models

data class MobilePaymentFailureMsg(
    val failure: MobilePaymentFailure
) : MobilePaymentMsg {
    override fun toString(): String {
        return "MobilePaymentFailureMsg(failure=$failure)"
    }
}
