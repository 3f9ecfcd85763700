package ru.calvovel.android.checkout.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.purchase.PayByClickState
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.purchases.common.domain.model.UserPaymentInfo

/**
 * Both annotations apply to the sealed root, so every state subclass must stay serializable and
 * parcelable; a subclass holding a non-parcelable field would break saving this state.
 */
@Serializable
@Parcelize
sealed class PurchaseState : Parcelable {

    /**
     * Payment method and user payment info may be null here, since preparation can start before
     * either is known.
     */
    data class Preparing(
        val paymentMethod: PaymentMethodDomain?,
        val userPaymentInfo: UserPaymentInfo?,
        val purchaseItem: PurchaseItemDomain,
        val analyticsSource: SourceInternalHistory,
        val useOneClickLoader: Boolean,
        val isOneClickAutoPayment: Boolean,
        val payByClickState: PayByClickState,
    ) : PurchaseState()
}
