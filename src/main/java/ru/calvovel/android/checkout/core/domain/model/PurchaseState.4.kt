package ru.calvovel.android.checkout.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.core.domain.scenario.AvailablePaymentItems
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.purchase.PayByClickState
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.purchases.common.domain.model.CheckoutLoyalty
import ru.calvovel.android.purchases.common.domain.model.UserPaymentInfo
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

@Serializable
@Parcelize
sealed class PurchaseState : Parcelable {

    /**
     * Sealed, so a `when` over OrderProcessing subclasses is exhaustive without an else branch;
     * adding a subclass makes such a `when` stop compiling until it is handled.
     */
    @Serializable
    @Parcelize
    sealed class OrderProcessing : PurchaseState() {

        abstract val userPaymentInfo: UserPaymentInfo
        abstract val purchaseTraceId: String
        abstract val purchaseItem: PurchaseItemDomain
        /**
         * Nullable: a state may exist before any payment method is chosen.
         */
        abstract val paymentMethod: PaymentMethodDomain?
        abstract val checkoutLoyalty: CheckoutLoyalty
        abstract val analyticsSource: SourceInternalHistory
        abstract val purchaseOrder: PurchaseOrderDomain
        /**
         * Nullable, unlike purchaseOrder, so subclasses can carry a state with no bonus variant of
         * the order.
         */
        abstract val purchaseOrderWithBonuses: PurchaseOrderDomain?
        abstract val putMoneyIntoAccountAmount: Float?
        abstract val useOneClickLoader: Boolean
        abstract val isOneClickAutoPayment: Boolean
        abstract val payByClickState: PayByClickState
        abstract val paymentItems: AvailablePaymentItems?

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

    }

}
