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

    /**
     * Nested sealed level groups the states that exist once an order has been requested, so
     * callers can match all of them with one branch.
     */
    @Serializable
    @Parcelize
    sealed class OrderProcessing : PurchaseState() {

        /**
         * Holds the placed order while payment links are awaited; paymentEvent stays null until
         * one has arrived.
         */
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
         * No subclasses here, so a when over OrderProcessing still needs a branch for it.
         */
        @Serializable
        @Parcelize
        sealed class AwaitUserAction : OrderProcessing()
    }
}
