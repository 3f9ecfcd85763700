/*
 * Models the stages of a card payment as a closed set of states that can be saved with
 * kotlinx.serialization or passed in Android parcels; object states carry no data, while the
 * data-class states carry the order and form details their stage needs.
 */
package ru.calvovel.android.checkout.parts.payments.card.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
sealed class CardPaymentStep: Parcelable {

    @Serializable
    @Parcelize
    object AwaitCardInfo : CardPaymentStep() {
        override fun toString(): String = "AwaitCardInfo"
    }

    @Serializable
    @Parcelize
    data class Await3Ds(
        val provider: CardPaymentProvider,
        val htmlForm: String,
        val notificationUrl: String,
        val orderId: String,
        val cardPaymentType: CardPaymentType,
    ) : CardPaymentStep() {
        /**
         * Prints only the provider, so htmlForm, notificationUrl and orderId stay out of any
         * logged text.
         */
        override fun toString(): String = "Await3Ds(provider=${provider})"
    }

    @Serializable
    @Parcelize
    object RequestProcessingParams : CardPaymentStep() {
        override fun toString(): String = "RequestProcessingParams"
    }

    @Serializable
    @Parcelize
    data class PerformPayment(
        val orderId: String,
        val cardPaymentType: CardPaymentType,
    ) : CardPaymentStep() {
        /**
         * The orderId is left out of the printed form; only the payment type appears.
         */
        override fun toString(): String = "PerformPayment(cardPaymentType=$cardPaymentType)"
    }

}
