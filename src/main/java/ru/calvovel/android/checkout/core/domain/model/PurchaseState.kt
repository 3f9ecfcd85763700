package ru.calvovel.android.checkout.core.domain.model

import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

val PurchaseState.paymentMethod: PaymentMethodDomain?
    get() {
        // The when is exhaustive with no else branch, so adding a PurchaseState subtype fails
        // compilation until it is placed here.
        return when (this) {
            is PurchaseState.OrderCreating -> paymentMethod
            is PurchaseState.OrderProcessing.AwaitPaymentLinks -> paymentMethod
            is PurchaseState.OrderProcessing.AwaitUserAction.BuyFromAccountConfirm -> paymentMethod
            is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill -> paymentMethod
            is PurchaseState.OrderProcessing.Checking -> paymentMethod
            is PurchaseState.OrderProcessing.Confirmation -> paymentMethod
            is PurchaseState.OrderProcessing.OpeningPaymentFrame -> paymentMethod
            is PurchaseState.OrderProcessing.Purchasing -> paymentMethod
            is PurchaseState.Preparing -> paymentMethod
            is PurchaseState.Terminal.Completed -> paymentMethod
            is PurchaseState.NonTerminalFailure,
            is PurchaseState.OneClickPending,
            is PurchaseState.None,
            is PurchaseState.Terminal.Cancelled,
            is PurchaseState.Terminal.Failure -> null
        }
    }

/**
 * Picks the order the user will actually pay for.
 */
val PurchaseState.OrderProcessing.purchaseOrder: PurchaseOrderDomain
    get() = if (checkoutLoyalty.isSpendBonuses) {
        // Falls back to the plain order when spending bonuses is requested but no bonus order has
        // been computed yet.
        purchaseOrderWithBonuses ?: purchaseOrder
    } else {
        purchaseOrder
    }
