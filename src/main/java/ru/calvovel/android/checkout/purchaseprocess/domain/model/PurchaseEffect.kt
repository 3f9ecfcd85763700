/*
 * Describes the side effects a purchase flow can ask for, as a sealed hierarchy, so a `when` over
 * PurchaseEffect can be checked for exhaustiveness by the compiler. Nested sealed interfaces group
 * effects under the headings Preparation, OrderCreation, OpenPaymentFrame, OrderConfirmation,
 * Payment, OrderRecalculation and CheckingOrder, and a handler can match a whole group at once.
 * Top-level types cover finish and failure notices, an unhandled state and message pair, and three
 * Start effects. These types only carry data and perform no work. Many subtypes override toString
 * to print a fixed name or only some fields, so logged effects usually leave most of their payload
 * out.
 */
package ru.calvovel.android.checkout.purchaseprocess.domain.model

import ru.calvovel.android.checkout.core.models.CheckoutLoyalty
import ru.calvovel.android.checkout.domain.model.PurchaseItemDomain
import ru.calvovel.android.checkout.domain.usecases.user.UserPaymentInfo
import ru.calvovel.android.checkout.parts.payments.CheckOrderMethod
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.purchasecommon.domain.model.StartCheckoutInfo
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.requestorder.domain.model.RetailCustomer

sealed interface PurchaseEffect {

    sealed interface Preparation : PurchaseEffect {
        data object RequestUserPaymentInfo : Preparation {
            /**
             * Data objects are singletons, so equality holds for every reference. This override
             * prints only the bare name.
             */
            override fun toString(): String {
                return "RequestUserPaymentInfo"
            }
        }

        data class CreatePurchaseItem(
            val startCheckoutInfo: StartCheckoutInfo
        ) : Preparation {
            /**
             * The text is fixed and leaves out startCheckoutInfo, so two different requests log
             * the same way.
             */
            override fun toString(): String {
                return "PurchaseEffect.Preparation.CreatePurchaseItem"
            }
        }
    }
    sealed interface OrderCreation : PurchaseEffect {
        data class CreateOrder(
            val purchaseTraceId: String,
            val purchaseItem: PurchaseItemDomain,
            val sourceInternal: SourceInternal
        ) : OrderCreation {
            /**
             * Unlike most effects here, this one logs its payload: the trace id, the item and the
             * source.
             */
            override fun toString(): String {
                return "PurchaseEffect.OrderCreation.CreateOrder(purchaseTraceId=$purchaseTraceId, purchaseItem=${purchaseItem}sourceInternal=$sourceInternal)"
            }
        }

        data object CreatePurchaseTraceId : OrderCreation {
            override fun toString(): String {
                return "PurchaseEffect.OrderCreation.CreatePurchaseTraceId"
            }
        }
    }

    sealed interface OpenPaymentFrame : PurchaseEffect {
        data class RequestOrder(
            val orderId: Int
        ) : OpenPaymentFrame {
            override fun toString(): String {
                return "PurchaseEffect.OpenPaymentFrame.RequestOrder(orderId=$orderId)"
            }
        }

        data object RequestUserPaymentMethods : OpenPaymentFrame {
            override fun toString(): String {
                return "PurchaseEffect.OpenPaymentFrame.RequestUserPaymentMethods"
            }
        }
    }

    sealed interface OrderConfirmation : PurchaseEffect {
        /**
         * No toString override, so the default data class form prints all four fields, including
         * the whole order.
         */
        data class ConfirmOrder(
            val purchaseOrder: PurchaseOrderDomain,
            val paymentMethod: PaymentMethodDomain?,
            val loyaltyProgram: CheckoutLoyalty,
            val putMoneyIntoAccountAmount: Float?
        ) : OrderConfirmation
    }

    sealed interface Payment : PurchaseEffect {
        /**
         * These three properties are shared by both payment effects, so a handler can read them
         * without knowing the subtype.
         */
        val purchaseItem: PurchaseItemDomain
        val purchaseOrder: PurchaseOrderDomain
        val paymentMethod: PaymentMethodDomain?

        data class RequestPaymentLink(
            override val purchaseItem: PurchaseItemDomain,
            override val purchaseOrder: PurchaseOrderDomain,
            override val paymentMethod: PaymentMethodDomain?
        ) : Payment
        /**
         * The type narrows paymentMethod to non-null, which Kotlin allows for an overriding val.
         * Code holding this subtype always has a method, while RequestPaymentLink may carry null.
         */
        data class MakePayment(
            override val purchaseItem: PurchaseItemDomain,
            override val purchaseOrder: PurchaseOrderDomain,
            override val paymentMethod: PaymentMethodDomain,
            val userPaymentInfo: UserPaymentInfo,
            val currentState: PurchaseState.OrderProcessing.Purchasing
        ) : Payment
    }

    sealed interface OrderRecalculation : PurchaseEffect {
        /**
         * Data class equality means two requests are equal only when both orderId and
         * isConsiderBonuses match.
         */
        data class RequestRecalculatedOrder(val orderId: Int, val isConsiderBonuses: Boolean) : OrderRecalculation {
            override fun toString(): String {
                return "PurchaseEffect.OrderRecalculation.RequestRecalculatedOrder(orderId=$orderId, isConsiderBonuses=$isConsiderBonuses)"
            }
        }
    }

    sealed interface CheckingOrder : PurchaseEffect {
        data object Stop : CheckingOrder {
            override fun toString(): String {
                return "PurchaseEffect.CheckingOrder.Stop"
            }
        }
        data class Start(
            val purchaseItem: PurchaseItemDomain,
            val purchaseOrder: PurchaseOrderDomain,
            val paymentMethod: PaymentMethodDomain?,
            val checkOrderMethod: CheckOrderMethod,
            val userPaymentInfo: UserPaymentInfo,
        ) : CheckingOrder {
            /**
             * The fixed text prints none of the five fields, so a log cannot tell one Start from
             * another.
             */
            override fun toString(): String {
                return "PurchaseEffect.CheckingOrder.Start"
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
        override fun toString(): String {
            // Only paymentMethod is printed. The item, the order, the user info and the event are
            // left out of the log.
            return "PurchaseEffect.NotifyFinish(paymentMethod=$paymentMethod)"
        }
    }

    data class NotifyFailure(val paymentEvent: PaymentEvent?, val failure: PurchaseFailure) : PurchaseEffect {
        override fun toString(): String {
            // paymentEvent is left out, so only the failure shows in the log.
            return "PurchaseEffect.NotifyFailure(failure=$failure)"
        }
    }

    /**
     * Keeps the state and the message that arrived together with no matching case. The default
     * toString prints both in full.
     */
    data class UnhandledCase(val state: PurchaseState, val msg: PurchaseMsg) : PurchaseEffect
    data class StartCustomerInfo(val customer: RetailCustomer?) : PurchaseEffect
    data class StartPickupPoint(
        val orderWeight: Float,
        val price: Float
        ) : PurchaseEffect
    data class StartPaperMatchingError(val artId: Long, val paperBookId: Long) : PurchaseEffect
}
