/*
 * Models the Sber payment flow as a parcelable, serializable state tree: None before anything
 * starts, Process while a step runs, and one of three Terminal outcomes. mapToGeneralTerminalState
 * turns each Terminal outcome into the shared GeneralPaymentState.Terminal, so the general payment
 * flow can act on the result without the Sber types. A Finish either completes at once for custom
 * sets or asks for an order check for everything else.
 */
package ru.calvovel.android.checkout.parts.payments.sber.domain.tea

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.getDesiredProduct
import ru.calvovel.android.checkout.parts.payments.CheckOrderMethod
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.checkout.support.PaymentEventBuilder
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain

/**
 * Every subtype carries both annotations, so any state in the hierarchy can be written to a Bundle
 * and serialized.
 */
@Serializable
@Parcelize
sealed class SberPaymentState : Parcelable {
    @Serializable
    @Parcelize
    object None : SberPaymentState() {
        override fun toString(): String = "SberPaymentState.None"
    }

    @Serializable
    @Parcelize
    data class Process(
        val customSet: Int? = null,
        val checkoutSum: CheckoutSum,
        val paymentEvent: PaymentEventBuilder,
        val step: SberPaymentStep,
        val paymentSystem: PaymentSystemDomain,
        val purchasingOrderState: PurchaseState.OrderProcessing.Purchasing?,
    ) : SberPaymentState() {
        /**
         * Only the step is printed, so sums, events and order state stay out of log output.
         */
        override fun toString(): String = "SberPaymentState.Process(step=$step)"
    }

    @Serializable
    @Parcelize
    sealed class Terminal : SberPaymentState() {
        @Serializable
        @Parcelize
        data class Finish(
            val checkoutItem: CheckoutItem,
            val paymentEvent: PaymentEvent,
            val isCustomSet: Boolean,
            val orderId: String,
        ) : Terminal() {
            override fun toString(): String = "SberPaymentState.Terminal.Finish"
        }

        @Serializable
        @Parcelize
        data class Failure(
            val failure: SberPaymentFailure,
            val paymentEvent: PaymentEvent,
        ) : Terminal() {
            override fun toString(): String = "SberPaymentState.Terminal.Failure"
        }

        @Serializable
        @Parcelize
        object Cancelled : Terminal() {
            override fun toString(): String = "SberPaymentState.Terminal.Cancelled"
        }

        /**
         * Reads only its argument, never the receiver, so any Terminal instance can map any
         * Terminal state; each subtype maps to exactly one general terminal variant.
         */
        fun mapToGeneralTerminalState(state: SberPaymentState.Terminal): GeneralPaymentState.Terminal =
            when (state) {
                is SberPaymentState.Terminal.Failure -> {
                    // The failure's userMessage is passed on as the string resource to show,
                    // together with the original payment event.
                    GeneralPaymentState.Terminal.Failure(
                        paymentEvent = state.paymentEvent,
                        stringRes = state.failure.userMessage,
                    )
                }

                is SberPaymentState.Terminal.Finish -> {
                    // Custom sets end with a Complete result right away; all other finishes become
                    // a CheckOrder request.
                    if (state.isCustomSet) {
                        val item = state.checkoutItem
                        // Only products carry a notify id; other items complete with an empty map
                        val notifyId = if (item is CheckoutItem.Product) {
                            item.getDesiredProduct().notifyId()
                        } else {
                            null
                        }
                        GeneralPaymentState.Terminal.Success.Complete(
                            paymentEvent = state.paymentEvent,
                            basketIds = if (notifyId != null) {
                                mapOf(
                                    notifyId to state.orderId.toLong(),
                                )
                            } else {
                                emptyMap()
                            },
                        )
                    } else {
                        // Both branches wait for the final status and differ only in
                        // checkIssuance, which is true for products and false for top-ups; toInt
                        // throws for ids beyond Int range, while the custom-set path uses toLong.
                        val checkOrderMethod = when (state.checkoutItem) {
                            is CheckoutItem.Product -> {
                                CheckOrderMethod.ByOrderId(
                                    orderId = state.orderId.toInt(),
                                    awaitFinalStatus = true,
                                    checkIssuance = true,
                                )
                            }

                            is CheckoutItem.TopUp -> {
                                CheckOrderMethod.ByOrderId(
                                    orderId = state.orderId.toInt(),
                                    awaitFinalStatus = true,
                                    checkIssuance = false,
                                )
                            }
                        }

                        GeneralPaymentState.Terminal.Success.CheckOrder(
                            paymentEvent = state.paymentEvent,
                            method = checkOrderMethod,
                        )
                    }
                }

                is SberPaymentState.Terminal.Cancelled -> {
                    // Cancellation carries no payment event and maps to the plain JustCancel
                    // variant.
                    GeneralPaymentState.Terminal.Cancelled.JustCancel
                }
            }
    }
}
