/*
 * Models a purchase as one immutable PurchaseState value that moves from None through Preparing
 * and OrderCreating into the OrderProcessing variants, and ends in a Terminal variant or a
 * NonTerminalFailure. Every OrderProcessing variant carries the same eight order fields through
 * its abstract members. Code that reads shared data can therefore handle any processing state
 * without matching its subtype. Moving between processing variants means rebuilding the new
 * variant from the old one's fields plus its own extras. Parcelable support lets a state be saved
 * in a Bundle or passed across screens.
 */
package ru.calvovel.android.checkout.purchaseprocess.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.core.models.CheckoutLoyalty
import ru.calvovel.android.checkout.domain.model.PurchaseItemDomain
import ru.calvovel.android.checkout.domain.usecases.user.UserPaymentInfo
import ru.calvovel.android.checkout.presentation.purchase.order.model.ReportMatchingErrorState
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.purchasecommon.domain.model.StartCheckoutInfo
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

/**
 * The sealed hierarchy lets a `when` over PurchaseState be exhaustive, so adding a variant makes
 * the compiler flag every such `when` that has no else branch.
 */
@Serializable
@Parcelize
sealed class PurchaseState : Parcelable {

    @Parcelize
    data object None : PurchaseState()

    /**
     * Carries the purchase data before any order exists, so it has no purchaseOrder. This differs
     * from Preparing, where userPaymentInfo may be null and there is no purchaseItem yet.
     */
    @Parcelize
    data class OrderCreating(
        val purchaseTraceId: String,
        val purchaseItem: PurchaseItemDomain,
        val paymentMethod: PaymentMethodDomain?,
        val checkoutLoyalty: CheckoutLoyalty,
        val userPaymentInfo: UserPaymentInfo,
        val analyticsSource: SourceInternalHistory
    ) : PurchaseState()

    /**
     * Each concrete subclass repeats the abstract fields as constructor overrides, and data-class
     * equality compares all of them together with any extras.
     */
    @Serializable
    @Parcelize
    sealed class OrderProcessing : PurchaseState() {
        abstract val paymentMethod: PaymentMethodDomain?
        abstract val purchaseItem: PurchaseItemDomain
        abstract val checkoutLoyalty: CheckoutLoyalty
        /**
         * Declared nullable here, but every processing variant overrides it with a non-null
         * String. Code that holds a specific variant therefore gets a non-null value, while code
         * that holds only OrderProcessing must handle null.
         */
        abstract val purchaseTraceId: String?
        abstract val analyticsSource: SourceInternalHistory
        abstract val purchaseOrder: PurchaseOrderDomain
        abstract val userPaymentInfo: UserPaymentInfo
        /**
         * Nullable in every variant. A null value is carried through state changes as it stands,
         * with no substitute number.
         */
        abstract val putMoneyIntoAccountAmount: Float?

        @Parcelize
        data class AwaitPaymentLinks(
            override val userPaymentInfo: UserPaymentInfo,
            override val purchaseTraceId: String,
            override val purchaseItem: PurchaseItemDomain,
            override val paymentMethod: PaymentMethodDomain?,
            override val checkoutLoyalty: CheckoutLoyalty,
            override val analyticsSource: SourceInternalHistory,
            override val purchaseOrder: PurchaseOrderDomain,
            override val putMoneyIntoAccountAmount: Float?,
            val paymentEvent: PaymentEvent?,
        ) : OrderProcessing()

        /**
         * Groups the processing variants that wait for user input. Code can match this parent to
         * handle both cases at once.
         */
        @Parcelize
        @Serializable
        sealed class AwaitUserAction : OrderProcessing() {

            // Adds reportMatchingErrorState, which exists only while the user fills in order
            // details.
            @Parcelize
            @Serializable
            data class OrderDetailsFill(
                override val userPaymentInfo: UserPaymentInfo,
                override val purchaseTraceId: String,
                override val purchaseItem: PurchaseItemDomain,
                override val paymentMethod: PaymentMethodDomain?,
                override val checkoutLoyalty: CheckoutLoyalty,
                override val analyticsSource: SourceInternalHistory,
                override val purchaseOrder: PurchaseOrderDomain,
                override val putMoneyIntoAccountAmount: Float?,
                val reportMatchingErrorState: ReportMatchingErrorState,
            ) : AwaitUserAction()

            /** The order is paid wholly from the balance; the user confirms it. */
            @Parcelize
            @Serializable
            data class BuyFromAccountConfirm(
                override val userPaymentInfo: UserPaymentInfo,
                override val purchaseTraceId: String,
                override val purchaseItem: PurchaseItemDomain,
                override val paymentMethod: PaymentMethodDomain?,
                override val checkoutLoyalty: CheckoutLoyalty,
                override val analyticsSource: SourceInternalHistory,
                override val purchaseOrder: PurchaseOrderDomain,
                override val putMoneyIntoAccountAmount: Float?,
            ) : AwaitUserAction()
        }

        /**
         * paymentEvent defaults to null here only. AwaitPaymentLinks, Confirmation and Purchasing
         * must pass their paymentEvent explicitly.
         */
        @Serializable
        data class Checking(
            override val userPaymentInfo: UserPaymentInfo,
            override val purchaseTraceId: String,
            override val purchaseItem: PurchaseItemDomain,
            override val paymentMethod: PaymentMethodDomain?,
            override val checkoutLoyalty: CheckoutLoyalty,
            override val analyticsSource: SourceInternalHistory,
            override val purchaseOrder: PurchaseOrderDomain,
            override val putMoneyIntoAccountAmount: Float?,
            val paymentEvent: PaymentEvent? = null
        ) : OrderProcessing()

        /**
         * previousState may be any OrderProcessing variant, including another Confirmation, so
         * confirmations can nest. It cannot hold None, a Terminal variant or a failure state.
         */
        data class Confirmation(
            override val userPaymentInfo: UserPaymentInfo,
            override val purchaseTraceId: String,
            override val purchaseItem: PurchaseItemDomain,
            override val paymentMethod: PaymentMethodDomain?,
            override val checkoutLoyalty: CheckoutLoyalty,
            override val analyticsSource: SourceInternalHistory,
            override val purchaseOrder: PurchaseOrderDomain,
            override val putMoneyIntoAccountAmount: Float?,
            val previousState: OrderProcessing,
            val paymentEvent: PaymentEvent?
        ) : OrderProcessing()

        /**
         * Adds no fields beyond the shared eight.
         */
        data class OpeningPaymentFrame(
            override val userPaymentInfo: UserPaymentInfo,
            override val purchaseTraceId: String,
            override val purchaseItem: PurchaseItemDomain,
            override val paymentMethod: PaymentMethodDomain?,
            override val checkoutLoyalty: CheckoutLoyalty,
            override val analyticsSource: SourceInternalHistory,
            override val purchaseOrder: PurchaseOrderDomain,
            override val putMoneyIntoAccountAmount: Float?
        ) : OrderProcessing()

        /**
         * Extends the shared fields with isMethodSelectedByUser and a nullable paymentUriOverride.
         * It is the only variant that carries a payment URI.
         */
        @Serializable
        data class Purchasing(
            override val userPaymentInfo: UserPaymentInfo,
            override val purchaseTraceId: String,
            override val purchaseItem: PurchaseItemDomain,
            override val paymentMethod: PaymentMethodDomain?,
            override val checkoutLoyalty: CheckoutLoyalty,
            override val analyticsSource: SourceInternalHistory,
            override val purchaseOrder: PurchaseOrderDomain,
            override val putMoneyIntoAccountAmount: Float?,
            val isMethodSelectedByUser: Boolean,
            val paymentEvent: PaymentEvent?,
            val paymentUriOverride: String?
        ) : OrderProcessing()
    }

    /**
     * Pairs a failure with a full PurchaseState, which may be any variant, even another
     * NonTerminalFailure. The stored state keeps the data that existed before the failure.
     */
    @Parcelize
    data class NonTerminalFailure(
        val failure: PurchaseFailure,
        val returnToState: PurchaseState,
    ) : PurchaseState()

    /**
     * The only state built from StartCheckoutInfo. Both the payment method and the user payment
     * info may still be null here.
     */
    data class Preparing(
        val paymentMethod: PaymentMethodDomain?,
        val userPaymentInfo: UserPaymentInfo?,
        val startCheckoutInfo: StartCheckoutInfo,
        val analyticsSource: SourceInternalHistory
    ) : PurchaseState()

    // Final states of a purchase: cancelled by the user, completed, or failed.
    @Serializable
    @Parcelize
    sealed class Terminal : PurchaseState() {

        /**
         * Holds only a flag, so any order data from earlier states is gone once this state is
         * reached.
         */
        data class Cancelled(val needOpenMyBooks: Boolean) : Terminal()

        /**
         * Keeps the order data but drops purchaseTraceId and putMoneyIntoAccountAmount, which the
         * processing variants carried.
         */
        data class Completed(
            val purchaseItem: PurchaseItemDomain,
            val purchaseOrder: PurchaseOrderDomain,
            val paymentMethod: PaymentMethodDomain?,
            val checkoutLoyalty: CheckoutLoyalty,
            val userPaymentInfo: UserPaymentInfo,
            val analyticsSource: SourceInternalHistory
        ) : Terminal()

        /**
         * Unlike NonTerminalFailure, this holds no state to go back to, only the failure itself.
         */
        data class Failure(val failure: PurchaseFailure) : Terminal()
    }
}
