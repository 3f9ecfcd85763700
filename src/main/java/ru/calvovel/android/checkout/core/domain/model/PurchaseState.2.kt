package ru.calvovel.android.checkout.core.domain.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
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
 * Sealed so that every state is a known subclass and `when` over it can be exhaustive. Being both
 * Serializable and Parcelable, it can be stored in a Bundle or encoded, so every subclass must
 * keep its fields parcelable.
 */
@Serializable
@Parcelize
sealed class PurchaseState : Parcelable {

    // State of processing the order
    @Serializable
    @Parcelize
    sealed class OrderProcessing : PurchaseState() {
        /**
         * Every OrderProcessing subclass must override each abstract member below, so adding one
         * here means adding it to every subclass.
         */
        abstract val purchaseItem: PurchaseItemDomain
        /**
         * Nullable, so code reading any processing state has to cope with no payment method.
         */
        abstract val paymentMethod: PaymentMethodDomain?
        abstract val checkoutLoyalty: CheckoutLoyalty
        abstract val purchaseTraceId: String
        abstract val analyticsSource: SourceInternalHistory
        abstract val purchaseOrder: PurchaseOrderDomain
        /**
         * Nullable Float; a null amount has to be handled separately from zero.
         */
        abstract val putMoneyIntoAccountAmount: Float?
        abstract val purchaseOrderWithBonuses: PurchaseOrderDomain?
        abstract val useOneClickLoader: Boolean
        abstract val userPaymentInfo: UserPaymentInfo
        abstract val isOneClickAutoPayment: Boolean
        abstract val payByClickState: PayByClickState
        /**
         * Nullable; readers must handle a state without payment items.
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
        sealed class AwaitUserAction : OrderProcessing()

    }
}
