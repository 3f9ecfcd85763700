package ru.calvovel.android.checkout.purchaseprocess.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.core.models.CheckoutLoyalty
import ru.calvovel.android.checkout.domain.model.PurchaseItemDomain
import ru.calvovel.android.checkout.domain.usecases.user.UserPaymentInfo
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.requestorder.domain.model.PurchaseOrderDomain

@Serializable
@Parcelize
sealed class PurchaseState : Parcelable {

    /**
     * Idle state, with no purchase in progress.
     */
    @Parcelize
    data object None : PurchaseState()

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
     * Abstract so each processing stage supplies its own subclass, all exposing the created
     * purchaseOrder.
     */
    @Serializable
    @Parcelize
    sealed class OrderProcessing : PurchaseState() {
        abstract val paymentMethod: PaymentMethodDomain?
        abstract val purchaseItem: PurchaseItemDomain
        abstract val checkoutLoyalty: CheckoutLoyalty
        /**
         * Nullable here, while OrderCreating always carries a trace id, so subclasses may drop it.
         */
        abstract val purchaseTraceId: String?
        abstract val analyticsSource: SourceInternalHistory
        abstract val purchaseOrder: PurchaseOrderDomain
        abstract val userPaymentInfo: UserPaymentInfo
        /**
         * Null when no top-up of the account balance is part of this order.
         */
        abstract val putMoneyIntoAccountAmount: Float?
    }

    /**
     * Wraps a failure the flow can recover from, and keeps the state to go back to. Because
     * returnToState is itself a PurchaseState, the wrappers can nest.
     */
    @Parcelize
    data class NonTerminalFailure(
        val failure: PurchaseFailure,
        val returnToState: PurchaseState,
    ) : PurchaseState()
}
