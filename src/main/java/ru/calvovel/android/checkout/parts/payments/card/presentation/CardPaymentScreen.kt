/*
 * Describes the two screens the card payment flow can show: card entry for a checkout item, and a
 * 3DS step carrying the form, callback URL, order id and provider.
 */
package ru.calvovel.android.checkout.parts.payments.card.presentation

import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentProvider

sealed interface CardPaymentScreen {
    data class InputCardInfo(val item: CheckoutItem): CardPaymentScreen

    data class Input3Ds(
        val htmlForm: String,
        val notificationUrl: String,
        val orderId: String,
        val cardPaymentProvider: CardPaymentProvider
    ) : CardPaymentScreen {
        /**
         * The string form shows only the provider, leaving out the HTML form, notification URL and
         * order id.
         */
        override fun toString(): String {
            return "CardPaymentScreen.Input3Ds(provider=$cardPaymentProvider)"
        }
    }
}
