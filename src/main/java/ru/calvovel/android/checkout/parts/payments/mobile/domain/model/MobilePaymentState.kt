/*
 * Models a mobile payment flow as a sealed set of states: None before anything starts, Process
 * while payment is under way, and three Terminal end states. Every state is both
 * kotlinx-serializable and Parcelable, so the whole hierarchy can be encoded or stored in a
 * Bundle.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.checkout.support.PaymentEventBuilder
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.purchases.common.domain.model.CheckoutLoyalty
import ru.calvovel.android.purchases.common.domain.model.UserPaymentInfo
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

@Serializable
@Parcelize
sealed class MobilePaymentState : Parcelable {

    @Serializable
    object None : MobilePaymentState() {
        override fun toString() = "MobilePaymentState.None"
    }

    @Serializable
    data class Process(
        val purchaseItem: PurchaseItemDomain,
        val purchaseOrder: PurchaseOrderDomain,
        val checkoutLoyalty: CheckoutLoyalty,
        val putMoneyIntoAccountAmount: Float?,
        val userPaymentInfo: UserPaymentInfo,
        val paymentEvent: PaymentEventBuilder,
        val phoneNumber: String,

        val step: MobilePaymentStep,
        val failure: MobilePaymentFailure?,
    ) : MobilePaymentState() {
        /**
         * Prints only the item, step and failure, leaving out the phone number, payment info,
         * order and event builder.
         */
        override fun toString(): String {
            return "MobilePaymentState.Process(item=${purchaseItem}, step=$step, failure=$failure)"
        }
    }

    @Serializable
    @Parcelize
    sealed class Terminal : MobilePaymentState() {

        @Serializable
        data class Finish(
            val purchaseItem: PurchaseItemDomain,
            val purchaseOrder: PurchaseOrderDomain,

            val paymentEvent: PaymentEvent,
        ) : Terminal() {
            /**
             * Prints no fields, only the state's name.
             */
            override fun toString(): String =
                "MobilePaymentState.Terminal.Finish"
        }

        @Serializable
        data class Failure(

            val paymentEvent: PaymentEvent,
            val failure: MobilePaymentFailure
        ) : Terminal() {
            override fun toString(): String {
                return "MobilePaymentState.Terminal.Failure(failure=$failure)"
            }
        }

        @Serializable
        object Cancelled : Terminal() {
            override fun toString(): String =
                "MobilePaymentState.Terminal.Cancelled"
        }
    }
}
