/*
 * Describes each stage of one purchase as a sealed, parcelable state. Preparing has no order,
 * OrderCreating adds loyalty, a trace id and an optional bonus order, and every OrderProcessing
 * subclass must also hold purchaseOrder. Those subclasses repeat the same thirteen shared fields
 * so callers can read them through the abstract base, and some add step data such as a nullable
 * PaymentEvent, a payment state or the previous state. Terminal states keep only the outcome, and
 * NonTerminalFailure pairs a failure with another state. Two extensions read across the hierarchy:
 * one finds the payment method where a state has one, the other picks the bonus order when loyalty
 * spends bonuses.
 */
package ru.calvovel.android.checkout.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.core.domain.scenario.AvailablePaymentItems
import ru.calvovel.android.checkout.parts.savestate.CheckoutPaymentState
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.purchase.PayByClickState
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.purchases.common.domain.model.CheckoutLoyalty
import ru.calvovel.android.purchases.common.domain.model.UserPaymentInfo
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain


/**
 * Returns the payment method held by the state itself, or null for None, OneClickPending,
 * NonTerminalFailure, Cancelled and Failure. A NonTerminalFailure yields null even when its
 * returnToState holds a method, because returnToState is not inspected. The result is also null
 * whenever the state's own paymentMethod is null.
 */
val PurchaseState.paymentMethod: PaymentMethodDomain?
    get() {
        // Lists every subclass with no else branch, so a new state will not compile until it is
        // placed in one of the two groups.
        return when (this) {
            is PurchaseState.OrderCreating -> paymentMethod
            is PurchaseState.OrderProcessing.AwaitPaymentLinks -> paymentMethod
            is PurchaseState.OrderProcessing.AwaitUserAction.BuyFromAccountConfirm -> paymentMethod
            is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill -> paymentMethod
            is PurchaseState.OrderProcessing.Checking -> paymentMethod
            is PurchaseState.OrderProcessing.Confirmation -> paymentMethod
            is PurchaseState.OrderProcessing.OpeningPaymentFrame -> paymentMethod
            is PurchaseState.OrderProcessing.Purchasing -> paymentMethod
            is PurchaseState.Preparing -> paymentMethod
            is PurchaseState.Terminal.Completed -> paymentMethod
            is PurchaseState.NonTerminalFailure,
            is PurchaseState.OneClickPending,
            is PurchaseState.None,
            is PurchaseState.Terminal.Cancelled,
            is PurchaseState.Terminal.Failure -> null
        }
    }

/**
 * Inside the getter, the bare purchaseOrder resolves to the member property, not to this
 * extension. For example, with isSpendBonuses true and purchaseOrderWithBonuses null, the result
 * falls back to purchaseOrder. With isSpendBonuses false, the bonus order is ignored even when it
 * is present.
 */
val PurchaseState.OrderProcessing.purchaseOrder: PurchaseOrderDomain
    get() = if (checkoutLoyalty.isSpendBonuses) {
        purchaseOrderWithBonuses ?: purchaseOrder
    } else {
        purchaseOrder
    }

@Serializable
@Parcelize
sealed class PurchaseState : Parcelable {

    // State of processing the order
    @Serializable
    @Parcelize
    sealed class OrderProcessing : PurchaseState() {
        abstract val purchaseItem: PurchaseItemDomain
        /**
         * Nullable in every subclass; the paymentMethod extension passes it through unchanged,
         * including null.
         */
        abstract val paymentMethod: PaymentMethodDomain?
        abstract val checkoutLoyalty: CheckoutLoyalty
        abstract val purchaseTraceId: String
        abstract val analyticsSource: SourceInternalHistory
        /**
         * The order without bonuses. Code that must honour spent bonuses has to check
         * checkoutLoyalty and purchaseOrderWithBonuses itself, as the extension above does.
         */
        abstract val purchaseOrder: PurchaseOrderDomain
        abstract val putMoneyIntoAccountAmount: Float?
        abstract val purchaseOrderWithBonuses: PurchaseOrderDomain?
        abstract val useOneClickLoader: Boolean
        /**
         * Non-null here, while Preparing allows a null userPaymentInfo. A value must therefore be
         * supplied before any order-processing state can be built from a Preparing state.
         */
        abstract val userPaymentInfo: UserPaymentInfo
        abstract val isOneClickAutoPayment: Boolean
        abstract val payByClickState: PayByClickState
        /**
         * Nullable, so a state can exist before payment items have been computed.
         */
        abstract val paymentItems: AvailablePaymentItems?

        // Data to await links
        @Parcelize
        data class AwaitPaymentLinks(
            override val userPaymentInfo: UserPaymentInfo,
            override val purchaseTraceId: String,
            override val purchaseItem: PurchaseItemDomain,
            override val paymentMethod: PaymentMethodDomain?,
            override val checkoutLoyalty: CheckoutLoyalty,
            override val analyticsSource: SourceInternalHistory,
            override val purchaseOrder: PurchaseOrderDomain,
            override val purchaseOrderWithBonuses: PurchaseOrderDomain?,
            override val putMoneyIntoAccountAmount: Float?,
            override val useOneClickLoader: Boolean,
            override val isOneClickAutoPayment: Boolean,
            override val payByClickState: PayByClickState,
            override val paymentItems: AvailablePaymentItems?,
            val paymentEvent: PaymentEvent?
        ) : OrderProcessing()

        // Data to await user action
        @Serializable
        @Parcelize
        sealed class AwaitUserAction : OrderProcessing() {

            /**
             * An active screen with all necessary data and waiting a user action on it.
             *
             * @param purchaseOrder Data of a prepared purchase request.
             * @param purchaseOrderWithBonuses Data of a purchase request with bonuses, or null.
             * @param putMoneyIntoAccountAmount An amount of money to put into the account.
             * @param useOneClickLoader Shows if the pay button should be loaded.
             */
            @Serializable
            data class OrderDetailsFill(
                override val userPaymentInfo: UserPaymentInfo,
                override val purchaseTraceId: String,
                override val purchaseItem: PurchaseItemDomain,
                override val paymentMethod: PaymentMethodDomain?,
                override val checkoutLoyalty: CheckoutLoyalty,
                override val analyticsSource: SourceInternalHistory,
                override val purchaseOrder: PurchaseOrderDomain,
                override val purchaseOrderWithBonuses: PurchaseOrderDomain?,
                override val putMoneyIntoAccountAmount: Float?,
                override val useOneClickLoader: Boolean,
                override val isOneClickAutoPayment: Boolean,
                override val payByClickState: PayByClickState,
                override val paymentItems: AvailablePaymentItems?
            ) : AwaitUserAction(), Parcelable

            /** The order is paid wholly from the balance; the user confirms it. */
            @Parcelize
            data class BuyFromAccountConfirm(
                override val userPaymentInfo: UserPaymentInfo,
                override val purchaseTraceId: String,
                override val purchaseItem: PurchaseItemDomain,
                override val paymentMethod: PaymentMethodDomain?,
                override val checkoutLoyalty: CheckoutLoyalty,
                override val analyticsSource: SourceInternalHistory,
                override val purchaseOrder: PurchaseOrderDomain,
                override val purchaseOrderWithBonuses: PurchaseOrderDomain?,
                override val putMoneyIntoAccountAmount: Float?,
                override val useOneClickLoader: Boolean,
                override val isOneClickAutoPayment: Boolean,
                override val payByClickState: PayByClickState,
                override val paymentItems: AvailablePaymentItems?,
            ) : AwaitUserAction()
        }



        @Parcelize
        @Serializable
        data class Checking(
            override val userPaymentInfo: UserPaymentInfo,
            override val purchaseTraceId: String,
            override val purchaseItem: PurchaseItemDomain,
            override val paymentMethod: PaymentMethodDomain?,
            override val checkoutLoyalty: CheckoutLoyalty,
            override val analyticsSource: SourceInternalHistory,
            override val purchaseOrder: PurchaseOrderDomain,
            override val purchaseOrderWithBonuses: PurchaseOrderDomain?,
            override val putMoneyIntoAccountAmount: Float?,
            override val useOneClickLoader: Boolean,
            override val isOneClickAutoPayment: Boolean,
            override val payByClickState: PayByClickState,
            override val paymentItems: AvailablePaymentItems?,
            val paymentEvent: PaymentEvent?,
        ) : OrderProcessing()

        /**
         * previousState may be any OrderProcessing, including another Confirmation. The whole
         * chain is parcelled with it and is included in data-class equality and hashCode.
         */
        @Parcelize
        data class Confirmation(
            override val userPaymentInfo: UserPaymentInfo,
            override val purchaseTraceId: String,
            override val purchaseItem: PurchaseItemDomain,
            override val paymentMethod: PaymentMethodDomain?,
            override val checkoutLoyalty: CheckoutLoyalty,
            override val analyticsSource: SourceInternalHistory,
            override val purchaseOrder: PurchaseOrderDomain,
            override val purchaseOrderWithBonuses: PurchaseOrderDomain?,
            override val putMoneyIntoAccountAmount: Float?,
            override val useOneClickLoader: Boolean,
            override val isOneClickAutoPayment: Boolean,
            override val payByClickState: PayByClickState,
            override val paymentItems: AvailablePaymentItems?,
            val previousState: OrderProcessing,
            val paymentEvent: PaymentEvent?,
        ) : OrderProcessing()

        /** The payment frame opens for the created order. */
        @Parcelize
        data class OpeningPaymentFrame(
            override val userPaymentInfo: UserPaymentInfo,
            override val purchaseTraceId: String,
            override val purchaseItem: PurchaseItemDomain,
            override val paymentMethod: PaymentMethodDomain?,
            override val checkoutLoyalty: CheckoutLoyalty,
            override val analyticsSource: SourceInternalHistory,
            override val purchaseOrder: PurchaseOrderDomain,
            override val purchaseOrderWithBonuses: PurchaseOrderDomain?,
            override val putMoneyIntoAccountAmount: Float?,
            override val useOneClickLoader: Boolean,
            override val isOneClickAutoPayment: Boolean,
            override val payByClickState: PayByClickState,
            override val paymentItems: AvailablePaymentItems?,
        ) : OrderProcessing()

        /** The payment runs in the frame of [paymentMethod]. */
        @Parcelize
        @Serializable
        data class Purchasing(
            override val userPaymentInfo: UserPaymentInfo,
            override val purchaseTraceId: String,
            override val purchaseItem: PurchaseItemDomain,
            override val paymentMethod: PaymentMethodDomain?,
            override val checkoutLoyalty: CheckoutLoyalty,
            override val analyticsSource: SourceInternalHistory,
            override val purchaseOrder: PurchaseOrderDomain,
            override val purchaseOrderWithBonuses: PurchaseOrderDomain?,
            override val putMoneyIntoAccountAmount: Float?,
            override val useOneClickLoader: Boolean,
            override val isOneClickAutoPayment: Boolean,
            override val payByClickState: PayByClickState,
            override val paymentItems: AvailablePaymentItems?,
            val paymentEvent: PaymentEvent?,
            val paymentState: CheckoutPaymentState?,
            /** A payment uri to open instead of the one resolved from the order's payment links; none is set yet. */
            val paymentUriOverride: String? = null,
        ) : OrderProcessing()
    }

    /** No purchase in progress. */
    @Parcelize
    data object None : PurchaseState()

    /** The one-click loader counts down before the purchase is prepared. */
    @Parcelize
    data object OneClickPending : PurchaseState()

    /**
     * The only state whose userPaymentInfo is nullable. It has no order, loyalty or trace id yet;
     * OrderCreating is the state that carries those.
     */
    data class Preparing(
        val paymentMethod: PaymentMethodDomain?,
        val userPaymentInfo: UserPaymentInfo?,
        val purchaseItem: PurchaseItemDomain,
        val analyticsSource: SourceInternalHistory,
        val useOneClickLoader: Boolean,
        val isOneClickAutoPayment: Boolean,
        val payByClickState: PayByClickState,
    ) : PurchaseState()

    /** The order is being created; purchaseTraceId stays empty until it is generated. */
    @Parcelize
    data class OrderCreating(
        val purchaseItem: PurchaseItemDomain,
        val paymentMethod: PaymentMethodDomain?,
        val purchaseOrderWithBonuses: PurchaseOrderDomain?,
        val checkoutLoyalty: CheckoutLoyalty,
        val purchaseTraceId: String,
        val userPaymentInfo: UserPaymentInfo,
        val analyticsSource: SourceInternalHistory,
        val useOneClickLoader: Boolean,
        val isOneClickAutoPayment: Boolean,
        val payByClickState: PayByClickState,
    ) : PurchaseState()

    /** A failure that the flow recovers from by going back to [returnToState]. */
    @Parcelize
    data class NonTerminalFailure(
        val failure: PurchaseFailure,
        val returnToState: PurchaseState,
    ) : PurchaseState()

    /** Final states of a purchase: cancelled by the user, completed, or failed. */
    @Serializable
    @Parcelize
    sealed class Terminal : PurchaseState() {
        /**
         * Keeps only a flag and no purchase data, so the paymentMethod extension returns null for
         * it.
         */
        @Parcelize
        data class Cancelled(val needOpenMyBooks: Boolean) : Terminal()

        /**
         * Keeps one purchaseOrder and drops purchaseOrderWithBonuses and the trace id. Whoever
         * builds it from an OrderProcessing state chooses which order to store, for instance
         * through the bonus-aware extension.
         */
        @Parcelize
        data class Completed(
            val purchaseItem: PurchaseItemDomain,
            val purchaseOrder: PurchaseOrderDomain,
            val paymentMethod: PaymentMethodDomain?,
            val checkoutLoyalty: CheckoutLoyalty,
            val userPaymentInfo: UserPaymentInfo,
            val analyticsSource: SourceInternalHistory,
        ) : Terminal()

        /**
         * Unlike NonTerminalFailure it has no state to return to; its failure maps to message and
         * title resources through errorMessageRes.
         */
        @Parcelize
        data class Failure(val failure: PurchaseFailure) : Terminal()
    }
}
