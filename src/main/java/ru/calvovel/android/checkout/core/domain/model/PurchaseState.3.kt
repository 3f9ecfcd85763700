package ru.calvovel.android.checkout.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.core.domain.scenario.AvailablePaymentItems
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
     * A result of a user action or any other intermediate steps before creating a purchase order.
     */
    @Serializable
    @Parcelize
    sealed class OrderProcessing : PurchaseState() {
        /**
         * Declared at the OrderProcessing level so every processing state carries the same trace
         * id, letting one purchase be followed across all state changes.
         */
        abstract val purchaseTraceId: String

        @Serializable
        @Parcelize
        sealed class AwaitUserAction : OrderProcessing() {
            /**
             * These abstract members fix the data every awaiting-user state must expose, so code
             * can read them from AwaitUserAction without knowing the concrete subtype.
             */
            abstract val userPaymentInfo: UserPaymentInfo
            abstract val purchaseItem: PurchaseItemDomain
            /**
             * Nullable because a state can exist before any payment method is chosen.
             */
            abstract val paymentMethod: PaymentMethodDomain?
            abstract val checkoutLoyalty: CheckoutLoyalty
            abstract val analyticsSource: SourceInternalHistory
            abstract val purchaseOrder: PurchaseOrderDomain
            /**
             * Null when no bonus variant of the order exists; purchaseOrder is always present.
             */
            abstract val purchaseOrderWithBonuses: PurchaseOrderDomain?
            abstract val putMoneyIntoAccountAmount: Float?
            abstract val useOneClickLoader: Boolean
            abstract val isOneClickAutoPayment: Boolean
            abstract val payByClickState: PayByClickState
            /**
             * Null when the available payment items are not yet known for this state.
             */
            abstract val paymentItems: AvailablePaymentItems?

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
        }
    }

}
