/*
 * Models the stages of a Sber payment flow as a closed set of states that can be serialized with
 * kotlinx.serialization and parceled on Android. Two stages carry no data, the later ones carry
 * the order id, and the redirect stage also carries the deeplink.
 */
package ru.calvovel.android.checkout.parts.payments.sber.domain.tea

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
sealed class SberPaymentStep: Parcelable {

    @Serializable
    @Parcelize
    object RequestingCustomSet : SberPaymentStep() {
        override fun toString(): String {
            return "SberPaymentStep.RequestingCustomSet"
        }
    }

    @Serializable
    @Parcelize
    object RequestingSberPaymentDeeplink : SberPaymentStep() {
        override fun toString(): String {
            return "SberPaymentStep.RequestingSberPaymentDeeplink"
        }
    }

    @Serializable
    @Parcelize
    data class WaitingPayment(
        val orderId: String
    ) : SberPaymentStep() {
        /**
         * Prints only the step name, leaving orderId out of logs.
         */
        override fun toString(): String {
            return "SberPaymentStep.WaitingPayment"
        }
    }

    @Serializable
    @Parcelize
    data class RedirectingBySberPaymentDeeplink(
        val orderId: String,
        val sberPaymentDeeplink: String,
    ) : SberPaymentStep() {
        /**
         * Leaves out both orderId and the deeplink.
         */
        override fun toString(): String {
            return "SberPaymentStep.RedirectingBySberPaymentDeeplink"
        }
    }
}
