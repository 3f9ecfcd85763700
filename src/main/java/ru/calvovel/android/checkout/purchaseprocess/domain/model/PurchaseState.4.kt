package ru.calvovel.android.checkout.purchaseprocess.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.core.models.CheckoutLoyalty
import ru.calvovel.android.checkout.domain.model.PurchaseItemDomain
import ru.calvovel.android.checkout.domain.usecases.user.UserPaymentInfo
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.requestorder.domain.model.PurchaseOrderDomain

@Serializable
@Parcelize
sealed class PurchaseState : Parcelable {
    @Serializable
    @Parcelize
    sealed class OrderProcessing : PurchaseState() {

        /**
         * paymentEvent defaults to null, so a Checking can be built before any payment event
         * arrives.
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
    }
}
