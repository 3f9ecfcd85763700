/*
 * Records the payment method last used at checkout, either picked from the list or used in a
 * finished payment, as a sealed hierarchy that kotlinx.serialization can encode polymorphically.
 */
package ru.calvovel.android.checkout.domain.usedpayment

import kotlinx.serialization.Serializable
import ru.calvovel.android.purchasecommon.models.PaymentMethod

@Serializable
sealed class LastUsedPayment {

    abstract val paymentMethod: PaymentMethod

    @Serializable
    data class SelectedInPaymentList(
        override val paymentMethod: PaymentMethod
    ) : LastUsedPayment()

    @Serializable
    sealed class PaymentFinished : LastUsedPayment() {

        @Serializable
        data class WithoutRebills(
            override val paymentMethod: PaymentMethod
        ) : PaymentFinished()

        @Serializable
        data class CardPayment(
            override val paymentMethod: PaymentMethod.Card,
            val lastFourCardNumbers: String
        ) : PaymentFinished()
    }
}
