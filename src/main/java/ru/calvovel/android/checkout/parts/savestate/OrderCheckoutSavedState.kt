package ru.calvovel.android.checkout.parts.savestate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.core.domain.model.PurchaseState
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain

/**
 * The saved step of the order-based purchase process (checkout.core.domain): a purchasing order with
 * the payment it runs, or an order being checked. Written by the savestate repository and read back
 * by the purchase process reducer (CheckoutArgs.RestoreSavedState) and the navigator.
 */
@Serializable
@Parcelize
sealed class CheckoutSavedState : Parcelable {

    @Serializable
    @Parcelize
    data class Payment(
        val globalState: PurchaseState.OrderProcessing.Purchasing,
        val paymentState: CheckoutPaymentState?,
    ) : CheckoutSavedState()

    @Serializable
    @Parcelize
    data class CheckOrder(
        val state: PurchaseState.OrderProcessing.Checking,
    ) : CheckoutSavedState()
}

val CheckoutSavedState.purchaseItem: PurchaseItemDomain
    get() {
        return when (this) {
            is CheckoutSavedState.Payment -> globalState.purchaseItem
            is CheckoutSavedState.CheckOrder -> state.purchaseItem
        }
    }
