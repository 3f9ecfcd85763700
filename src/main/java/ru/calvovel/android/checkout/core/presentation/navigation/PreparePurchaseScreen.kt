/*
 * Groups two purchase-preparation destinations: choosing a payment method, and confirming an
 * account purchase that carries its order.
 */
package ru.calvovel.android.checkout.core.presentation.navigation

import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

sealed interface PreparePurchaseScreen : Screen {
    data object ChoosePayment : PreparePurchaseScreen
    data class ConfirmPurchaseFromAccount(val purchaseOrder: PurchaseOrderDomain) :
        PreparePurchaseScreen
}
