/*
 * Records which payment method was last used, either picked in the payment list or taken from a
 * finished payment, as a sealed, serializable hierarchy that keeps track of which case was stored.
 */
package ru.calvovel.android.checkout.domain.model

import kotlinx.serialization.Serializable
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

@Serializable
sealed class LastUsedPayment {
    abstract val paymentMethod: PaymentMethodDomain

    @Serializable
    data class SelectedInPaymentList(override val paymentMethod: PaymentMethodDomain) : LastUsedPayment()

    @Serializable
    sealed class PaymentFinished : LastUsedPayment() {

        @Serializable
        data class CardPayment(
            override val paymentMethod: PaymentMethodDomain.Card,
            val lastFourCardNumbers: String
        ) : PaymentFinished()

        @Serializable
        data class WithoutRebills(override val paymentMethod: PaymentMethodDomain) : PaymentFinished()
    }
}
