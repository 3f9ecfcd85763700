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

    // Subclasses inherit the parcel implementation from this sealed parent's @Parcelize.
    @Serializable
    @Parcelize
    sealed class OrderProcessing : PurchaseState() {

        /**
         * Every OrderProcessing step must supply these values, so code holding the parent type can
         * read them without checking which step it is in.
         */
        abstract val userPaymentInfo: UserPaymentInfo
        abstract val purchaseTraceId: String
        abstract val purchaseItem: PurchaseItemDomain
        /**
         * This may be null, so readers must handle the absent case.
         */
        abstract val paymentMethod: PaymentMethodDomain?
        abstract val checkoutLoyalty: CheckoutLoyalty
        abstract val analyticsSource: SourceInternalHistory
        abstract val purchaseOrder: PurchaseOrderDomain
        /**
         * This is nullable, so code reading the amount must handle null.
         */
        abstract val putMoneyIntoAccountAmount: Float?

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
}
