package ru.calvovel.android.checkout.purchaseprocess.domain.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.core.models.CheckoutLoyalty
import ru.calvovel.android.checkout.domain.model.PurchaseItemDomain
import ru.calvovel.android.checkout.domain.usecases.user.UserPaymentInfo
import ru.calvovel.android.checkout.presentation.purchase.order.model.ReportMatchingErrorState
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.requestorder.domain.model.PurchaseOrderDomain

/**
 * Every subclass must be both Parcelable and Serializable, or this state can no longer be written
 * to a Parcel or serialized.
 */
@Parcelize
@Serializable
@StabilityInferred(parameters = 1)
sealed class PurchaseState : Parcelable {

    @Parcelize
    @Serializable
    @StabilityInferred(parameters = 1)
    sealed class OrderProcessing : PurchaseState() {

        @Parcelize
        @Serializable
        @StabilityInferred(parameters = 1)
        sealed class AwaitUserAction : OrderProcessing() {

            /**
             * The only state that waits for user input. paymentMethod and
             * putMoneyIntoAccountAmount may be null, so readers must handle their absence.
             */
            @Parcelize
            @Serializable
            @StabilityInferred(parameters = 0)
            data class OrderDetailsFill(
                val userPaymentInfo: UserPaymentInfo,
                val purchaseTraceId: String,
                val purchaseItem: PurchaseItemDomain,
                val paymentMethod: PaymentMethodDomain?,
                val checkoutLoyalty: CheckoutLoyalty,
                val analyticsSource: SourceInternalHistory,
                val purchaseOrder: PurchaseOrderDomain,
                val putMoneyIntoAccountAmount: Float?,
                val reportMatchingErrorState: ReportMatchingErrorState,
            ) : AwaitUserAction()

        }

        /**
         * A plain class, not a data class or object, so any two Checking instances compare unequal
         * and each one counts as a new state.
         */
        @Parcelize
        @Serializable
        @StabilityInferred(parameters = 0)
        class Checking : OrderProcessing()

    }

}
