package ru.calvovel.android.checkout.purchaseprocess.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.core.models.CheckoutLoyalty
import ru.calvovel.android.checkout.domain.model.PurchaseItemDomain
import ru.calvovel.android.checkout.domain.usecases.user.UserPaymentInfo
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.purchasecommon.domain.model.StartCheckoutInfo
import ru.calvovel.android.requestorder.domain.model.PurchaseOrderDomain

/**
 * Root of the purchase flow's states; being sealed, a `when` over it must cover Preparing and
 * every Terminal subtype, so adding a state breaks exhaustive matches.
 */
@Serializable
@Parcelize
sealed class PurchaseState : Parcelable {

    /**
     * Payment method and user payment info stay nullable here because they may not be known yet;
     * Completed requires userPaymentInfo.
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
         * needOpenMyBooks tells the caller whether to open My Books after cancelling.
         */
        data class Cancelled(val needOpenMyBooks: Boolean) : Terminal()

        data class Completed(
            val purchaseItem: PurchaseItemDomain,
            val purchaseOrder: PurchaseOrderDomain,
            val paymentMethod: PaymentMethodDomain?,
            val checkoutLoyalty: CheckoutLoyalty,
            val userPaymentInfo: UserPaymentInfo,
            val analyticsSource: SourceInternalHistory
        ) : Terminal()

        /**
         * Wraps the PurchaseFailure that ended the purchase.
         */
        data class Failure(val failure: PurchaseFailure) : Terminal()
    }
}
