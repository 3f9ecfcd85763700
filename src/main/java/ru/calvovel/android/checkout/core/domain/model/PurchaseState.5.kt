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

/**
 * Both annotations are present so a state can be written to a Bundle through Parcelable and also
 * encoded with kotlinx.serialization; every subclass must stay Parcelable and serializable.
 */
@Serializable
@Parcelize
sealed class PurchaseState : Parcelable {

    @Parcelize
    @Serializable
    sealed class OrderProcessing : PurchaseState() {
        abstract val purchaseTraceId: String
        abstract val purchaseItem: PurchaseItemDomain
        /**
         * Null while no payment method is chosen.
         */
        abstract val paymentMethod: PaymentMethodDomain?
        abstract val checkoutLoyalty: CheckoutLoyalty
        abstract val analyticsSource: SourceInternalHistory
        abstract val purchaseOrder: PurchaseOrderDomain
        /**
         * Null when there is no order variant with bonuses; purchaseOrder itself is never null.
         */
        abstract val purchaseOrderWithBonuses: PurchaseOrderDomain?
        abstract val putMoneyIntoAccountAmount: Float?
        abstract val useOneClickLoader: Boolean
        abstract val isOneClickAutoPayment: Boolean
        abstract val payByClickState: PayByClickState
        abstract val paymentItems: AvailablePaymentItems?
        abstract val userPaymentInfo: UserPaymentInfo

        /**
         * As a data class, two confirmations with equal fields are equal, previousState and
         * paymentEvent included.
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

    }
}
