package ru.calvovel.android.checkout.parts.savestate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.core.models.CheckoutState
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState
import ru.calvovel.android.core.models.analytic.SourceInternalHistory

/**
 * Sealed so every saved checkout step is a known subtype; both Parcelable and kotlinx
 * Serializable, so each nested state type must also support both or compilation fails.
 */
@Serializable
@Parcelize
sealed class CheckoutSavedState : Parcelable {
    @Serializable
    @Parcelize
    data class Payment(
        val paymentState: CheckoutPaymentState,
        val analyticsSource: SourceInternalHistory
    ) : CheckoutSavedState()

    @Serializable
    @Parcelize
    data class AwaitUserOrderDetailsFill(
        val state: PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill
    ) : CheckoutSavedState()

    @Serializable
    @Parcelize
    data class CheckOrder(
        val state: PurchaseState.OrderProcessing.Checking
    ) : CheckoutSavedState()

    /**
     * Holds a state from the old purchase process only; the other variants wrap newer
     * PurchaseState steps.
     */
    @Deprecated("Используется только в старом процессе покупки")
    @Serializable
    @Parcelize
    data class CheckTopUp(
        val state: CheckoutState.Process.CheckingOrder
    ) : CheckoutSavedState()
}
