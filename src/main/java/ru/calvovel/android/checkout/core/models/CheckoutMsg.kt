/*
 * Defines the closed set of messages that drive checkout, grouped into start, user info,
 * payment-way definition, pre-purchase checks, payment method selection, and order, payment and
 * cancellation outcomes. Each message is either a stateless singleton or a data class that carries
 * the domain value produced by that step. Most singletons, and two data classes, override toString
 * with a fixed dotted path, so logs show the message's place in the hierarchy.
 */
package ru.calvovel.android.checkout.core.models

import ru.calvovel.android.checkout.core.StartCheckoutType
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.usecases.user.UserPaymentInfo
import ru.calvovel.android.checkout.parts.payments.CheckOrderMethod
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.parts.savestate.CheckoutPaymentState
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.user.loyalty.domain.model.PurchaseSetBonusesDomain

/**
 * Because the interface is sealed, a when over CheckoutMsg can cover every nested message without
 * an else branch.
 */
sealed interface CheckoutMsg {

    // region Start
    data class StartCheckout(
        val startCheckoutType: StartCheckoutType,
    ) : CheckoutMsg

    data class CheckoutItemCreated(
        val item: CheckoutItem,
    ) : CheckoutMsg
    // endregion

    // region User Info
    data class UserInfoUpdated(
        val userPaymentInfo: UserPaymentInfo,
    ) : CheckoutMsg
    // endregion

    // region Define Payment Way
    sealed interface DefinePaymentWayMsg : CheckoutMsg {

        sealed interface Product : DefinePaymentWayMsg {

            /**
             * This message implements DefinePaymentWayMsg directly rather than Product, so an
             * exhaustive when over Product does not include it. The override replaces the
             * generated toString, so the bonuses payload never appears in logs.
             */
            data class PurchaseSetBonusesReceived(
                val purchaseSetBonuses: PurchaseSetBonusesDomain,
            ) : DefinePaymentWayMsg {
                override fun toString(): String = "CheckoutMsg.DefinePaymentWayMsg.Product.PurchaseSetBonusesReceived"
            }

            /**
             * A data object already gets a toString with its simple name. This override prints the
             * full path instead, and like the class above it sits outside Product.
             */
            data object PurchaseSetBonusesNotReceived : DefinePaymentWayMsg {
                override fun toString(): String = "CheckoutMsg.DefinePaymentWayMsg.Product.PurchaseSetBonusesNotReceived"
            }

            /**
             * A plain object would otherwise print its class name plus a hash code, so the fixed
             * text keeps log output the same on every run.
             */
            object OfferChoosePaymentMethod : Product {
                override fun toString(): String = "CheckoutMsg.DefinePaymentWayMsg.Product.OfferChoosePaymentMethod"
            }

            object UserConfirmPurchaseFromAccount : Product {
                override fun toString(): String = "CheckoutMsg.DefinePaymentWayMsg.Product.UserConfirmPurchaseFromAccount"
            }

            object UserConfirmedOfferedPaymentMethod : Product {
                override fun toString(): String = "CheckoutMsg.DefinePaymentWayMsg.Product.UserConfirmedOfferedPaymentMethod"
            }
        }

        /**
         * This message sits directly under DefinePaymentWayMsg and outside Product, and its
         * generated toString includes the saved payment state.
         */
        data class RestorePayment(val paymentState: CheckoutPaymentState) : DefinePaymentWayMsg
    }
    // endregion

    // region Check Before Purchase
    sealed interface CheckBeforePurchase : CheckoutMsg {
        object OfferChoosePaymentMethod : CheckBeforePurchase {
            override fun toString(): String = "CheckoutMsg.CheckBeforePurchase.OfferChoosePaymentMethod"
        }

        object OfferBuyFromAccount : CheckBeforePurchase {
            override fun toString(): String = "CheckoutMsg.CheckBeforePurchase.OfferBuyFromAccount"
        }

        data class OfferPaymentMethod(
            val method: PaymentMethodDomain,
        ) : CheckBeforePurchase

        data class BuyWithPredefinedMethod(
            val method: PaymentMethodDomain,
        ) : CheckBeforePurchase

        object ProductIsFree : CheckBeforePurchase {
            override fun toString(): String = "CheckoutMsg.CheckBeforePurchase.ProductIsFree"
        }
    }
    // endregion

    // region Payment Method Selection
    sealed interface PaymentMethodSelectionMsg : CheckoutMsg {

        sealed interface LoyaltyProgram : PaymentMethodSelectionMsg {
            /**
             * The flag travels in the message, so the generated toString shows the requested
             * value.
             */
            data class SpendBonusesToggled(val isSpendLoyaltyProgramBonuses: Boolean) : LoyaltyProgram

            /**
             * This data object has no override, so it prints as just "RetryRequest", without the
             * enclosing path its siblings use.
             */
            data object RetryRequest : LoyaltyProgram
        }

        sealed interface TopUp : PaymentMethodSelectionMsg {
            /**
             * The sum is a Float and is passed through as is; nothing in this hierarchy checks its
             * range.
             */
            data class TopUpSumChanged(val sum: Float) : TopUp
        }

        data class UserSelectedPaymentMethod(
            val method: PaymentMethodDomain,
        ) : PaymentMethodSelectionMsg

        object StartPaymentWithSelectedMethod : PaymentMethodSelectionMsg {
            override fun toString(): String = "CheckoutMsg.PaymentMethodSelectionMsg.StartPaymentWithSelectedMethod"
        }

        object PaymentTerminalErrorHandled : PaymentMethodSelectionMsg {
            override fun toString(): String = "CheckoutMsg.PaymentMethodSelectionMsg.PaymentTerminalErrorHandled"
        }
    }
    // endregion

    data class CheckOrder(
        val checkoutSum: CheckoutSum,
        val method: CheckOrderMethod,
        val paymentEvent: PaymentEvent?,
        val paymentMethod: PaymentMethodDomain,
    ) : CheckoutMsg

    /**
     * This message carries only the check method, unlike CheckOrder, which also holds the sum, the
     * event and the payment method.
     */
    data class OrderFinished(
        val method: CheckOrderMethod,
    ) : CheckoutMsg

    data class PaymentFinished(
        val terminalState: GeneralPaymentState.Terminal,
    ) : CheckoutMsg

    data class Failure(
        val checkoutFailure: CheckoutFailure,
    ) : CheckoutMsg

    /**
     * This is a single instance, so every cancellation compares equal and prints the same text.
     */
    object CheckoutCancelled : CheckoutMsg {
        override fun toString(): String = "CheckoutMsg.CheckoutCancelled"
    }

    /**
     * The override drops the map from the generated toString, so the Long-to-Long basket id pairs
     * stay out of logs while equality still compares them.
     */
    data class PurchaseFromAccountFinished(
        val basketIds: Map<Long, Long>
    ) : CheckoutMsg {
        override fun toString(): String = "CheckoutMsg.PurchaseFromAccountFinished"
    }
}
