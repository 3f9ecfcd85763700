/*
 * Describes, as a sealed hierarchy of immutable values, the side effects a purchase flow can
 * request. The effects are grouped by stage: preparing payment info, creating and confirming an
 * order, paying, polling order status, opening the payment frame, and reporting finish or failure.
 * Because every variant is nested under one sealed interface, a `when` over them can be
 * exhaustive. Several variants override `toString` so logs show a fixed label or only chosen
 * fields instead of the full payload.
 */
package ru.calvovel.android.checkout.core.domain.model

import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.purchases.common.domain.model.CheckoutLoyalty
import ru.calvovel.android.purchases.common.domain.model.UserPaymentInfo
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

sealed interface PurchaseEffect {

    sealed interface Preparation : PurchaseEffect {
        /**
         * The override returns the bare name, while the other variants use the full
         * `PurchaseEffect` path in their labels.
         */
        data object RequestUserPaymentInfo : Preparation {
            override fun toString(): String {
                return "RequestUserPaymentInfo"
            }
        }
    }

    sealed interface OrderCreation : PurchaseEffect {
        data object CreatePurchaseTraceId : OrderCreation {
            override fun toString(): String {
                return "PurchaseEffect.OrderCreation.CreatePurchaseTraceId"
            }
        }

        data class CreateOrder(
            val purchaseTraceId: String,
            val purchaseItem: PurchaseItemDomain,
            val sourceInternal: SourceInternal,
            val currency: String?
        ) : OrderCreation {
            /**
             * Prints every field like the generated `toString`, but prefixed with the qualified
             * path.
             */
            override fun toString(): String {
                return "PurchaseEffect.OrderCreation.CreateOrder(" +
                    "purchaseTraceId=$purchaseTraceId, purchaseItem=$purchaseItem" +
                    ", sourceInternal=$sourceInternal" +
                    ", currency=$currency" +
                    ")"
            }
        }
    }

    sealed interface OrderConfirmation : PurchaseEffect {
        /**
         * Keeps the generated `toString`, so logging this effect prints the order, method, loyalty
         * program and amount in full.
         */
        data class ConfirmOrder(
            val purchaseOrder: PurchaseOrderDomain,
            val paymentMethod: PaymentMethodDomain?,
            val loyaltyProgram: CheckoutLoyalty,
            val putMoneyIntoAccountAmount: Float?
        ) : OrderConfirmation
    }

    /**
     * The shared abstract properties let a handler read the item, order and method from either
     * variant without matching on the concrete type.
     */
    sealed interface Payment : PurchaseEffect {
        val purchaseItem: PurchaseItemDomain
        val purchaseOrder: PurchaseOrderDomain
        val paymentMethod: PaymentMethodDomain?

        data class RequestPaymentLink(
            override val purchaseItem: PurchaseItemDomain,
            override val purchaseOrder: PurchaseOrderDomain,
            override val paymentMethod: PaymentMethodDomain?,
        ) : Payment

        /**
         * The payment method is non-null here, which narrows the nullable property declared on
         * `Payment`. The effect also carries the `Purchasing` state current when it was emitted.
         */
        data class MakePayment(
            override val purchaseItem: PurchaseItemDomain,
            override val purchaseOrder: PurchaseOrderDomain,
            override val paymentMethod: PaymentMethodDomain,
            val userPaymentInfo: UserPaymentInfo,
            val currentState: PurchaseState.OrderProcessing.Purchasing
        ) : Payment
    }

    sealed interface CheckingOrder : PurchaseEffect {
        data class Start(
            val purchaseItem: PurchaseItemDomain,
            val purchaseOrder: PurchaseOrderDomain,
            val paymentMethod: PaymentMethodDomain?,
            val userPaymentInfo: UserPaymentInfo
        ) : CheckingOrder {
            /**
             * Returns a fixed label, so logs never show this effect's item, order or payment info.
             */
            override fun toString(): String {
                return "PurchaseEffect.CheckingOrder.Start"
            }
        }

        data object Stop : CheckingOrder {
            override fun toString(): String {
                return "PurchaseEffect.CheckingOrder.Stop"
            }
        }
    }

    sealed interface OpenPaymentFrame : PurchaseEffect {
        /**
         * The order is identified only by its numeric id, with a flag on whether bonuses are
         * considered.
         */
        data class RequestOrder(val orderId: Int, val isConsiderBonuses: Boolean) : OpenPaymentFrame {
            override fun toString(): String {
                return "PurchaseEffect.OpenPaymentFrame.RequestOrder" +
                    "(orderId=$orderId, isConsiderBonuses=$isConsiderBonuses)"
            }
        }

        data class RequestPaymentMethods(
            val purchaseItem: PurchaseItemDomain,
            val purchaseOrder: PurchaseOrderDomain,
            val paymentMethod: PaymentMethodDomain?,
        ) : OpenPaymentFrame {
            /**
             * The label is a fixed string that differs from the class name, so log searches must
             * use this text.
             */
            override fun toString(): String {
                return "PurchaseEffect.OpenPaymentFrame.RequestUserPaymentMethods"
            }
        }
    }

    data class NotifyFinish(
        val paymentMethod: PaymentMethodDomain?,
        val purchaseItem: PurchaseItemDomain,
        val purchaseOrder: PurchaseOrderDomain,
        val userPaymentInfo: UserPaymentInfo,
        val paymentEvent: PaymentEvent?
    ) : PurchaseEffect {
        /**
         * Only the payment method appears in logs. The item, order, user payment info and event
         * are left out.
         */
        override fun toString(): String {
            return "PurchaseEffect.NotifyFinish(paymentMethod=$paymentMethod)"
        }
    }

    data class NotifyFailure(
        val paymentEvent: PaymentEvent?,
        val failure: PurchaseFailure
    ) : PurchaseEffect {
        /**
         * Only the failure is printed. The payment event is omitted from the log text.
         */
        override fun toString(): String {
            return "PurchaseEffect.NotifyFailure(failure=$failure)"
        }
    }

    /**
     * Pairs the state with the message that arrived in it. The generated `toString` prints both in
     * full.
     */
    data class UnhandledCase(
        val state: PurchaseState,
        val msg: PurchaseMsg
    ) : PurchaseEffect
}
