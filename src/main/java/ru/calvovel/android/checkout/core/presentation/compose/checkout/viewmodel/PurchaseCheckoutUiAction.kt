/*
 * Describes the navigation and dialog actions for the purchase checkout screen: opening
 * order-completed, processing, third-party, in-app, web-view or phone payment screens, closing, or
 * asking to confirm exit.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.purchase.PurchaseItemType

/**
 * The interface is not sealed, so a `when` over these actions cannot be exhaustive and needs an
 * `else` branch.
 */
interface PurchaseCheckoutUiAction {
    data class OpenRenewableOrderCompletedScreen(
        val purchaseItemType: PurchaseItemType
    ) : PurchaseCheckoutUiAction

    /**
     * artId and earnedBonuses may be null, so the handler must cope with their absence.
     */
    data class OpenOneTimeOrderCompletedScreen(
        val artId: Long?,
        val orderId: Int,
        val earnedBonuses: Float?,
        val purchaseTraceId: String,
        val sourceInternal: SourceInternal
    ) : PurchaseCheckoutUiAction

    data class OpenPurchaseProcessingScreen(
        val isTopUp: Boolean,
        val paymentSystemId: Int
    ) : PurchaseCheckoutUiAction

    data class Close(val needOpenMyBooks: Boolean) : PurchaseCheckoutUiAction

    data class OpenThirdPartyPaymentScreen(val paymentUri: String) : PurchaseCheckoutUiAction

    /**
     * The data objects carry no payload, and each one is equal only to itself.
     */
    data object OpenPurchaseInAppPaymentScreen : PurchaseCheckoutUiAction

    data object OpenPurchaseWebViewPaymentScreen : PurchaseCheckoutUiAction

    data object OpenPurchasePhonePaymentScreen : PurchaseCheckoutUiAction

    data object ShowExitConfirmationDialog : PurchaseCheckoutUiAction
}
