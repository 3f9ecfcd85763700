/*
 * Defines the closed set of messages for a Google Play payment flow. Start variants either begin a
 * new payment or resume one from a saved progress state. DomainMsg variants report what each
 * billing step produced, with Failure carrying an error value. The sealed hierarchy makes any when
 * over these messages exhaustive.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.domain.models

import ru.calvovel.android.checkout.core.domain.model.InAppDataDomain
import ru.calvovel.android.checkout.support.PaymentEventBuilder
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain

sealed interface GooglePlayPaymentMsg {
    /**
     * NewPayment builds a payment from an order, product and event builder; RestorePayment needs
     * only a saved Progress state.
     */
    sealed class Start : GooglePlayPaymentMsg {
        data class NewPayment(
            val orderId: Int,
            val inAppName: String,
            val purchaseItem: PurchaseItemDomain.Product,
            val paymentEvent: PaymentEventBuilder,
        ) : Start()
        data class RestorePayment(
            val state: GooglePlayPaymentState.Progress,
        ) : Start()
    }

    /**
     * Sealed, so a when over DomainMsg must cover all eight cases.
     */
    sealed interface DomainMsg : GooglePlayPaymentMsg {
        data object HandleBillingResult : DomainMsg {
            /**
             * Prints the qualified name instead of the short name a data object prints by default.
             */
            override fun toString(): String = "GooglePlayPaymentMsg.DomainMsg.HandleBillingResult"
        }
        data class ResultHandled(
            val inAppPurchaseInfo: InAppPurchaseInfo,
        ) : DomainMsg
        data object InAppPurchaseAcknowledged : DomainMsg {
            override fun toString(): String = "GooglePlayPaymentMsg.DomainMsg.InAppPurchaseAcknowledged"
        }
        data class InAppDataRetrieved(
            val inAppData: InAppDataDomain
        ) : DomainMsg {
            override fun toString(): String = "GooglePlayPaymentMsg.DomainMsg.HandleBillingResult"
        }
        data object InAppConsumed : DomainMsg {
            override fun toString(): String = "GooglePlayPaymentMsg.DomainMsg.InAppConsumed"
        }
        data object PurchaseCompleted : DomainMsg
        data object Cancel : DomainMsg {
            override fun toString(): String = "GooglePlayPaymentMsg.DomainMsg.Cancel"
        }

        /**
         * Errors travel as a typed GooglePlayPaymentFailure value, not as a thrown exception.
         */
        data class Failure(
            val error: GooglePlayPaymentFailure
        ) : DomainMsg
    }
}
