/*
 * Defines the closed set of effect values for the Google Play payment flow, each a data class that
 * carries the product, in-app data or purchase info its handler needs.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.domain.models

import ru.calvovel.android.checkout.core.domain.model.InAppDataDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain

/**
 * Being sealed, a when over these effects can be exhaustive, so adding a case forces every such
 * when to handle it.
 */
sealed interface GooglePlayPaymentEffect {
    data class RequestInAppData(
        val inAppName: String,
        val purchaseItem: PurchaseItemDomain.Product
    ): GooglePlayPaymentEffect

    data class LaunchGooglePlayBilling(
        val inAppData: InAppDataDomain
    ): GooglePlayPaymentEffect

    data class ProceedBillingResult(
        val purchaseItem: PurchaseItemDomain.Product,
        val inAppData: InAppDataDomain
    ): GooglePlayPaymentEffect

    data class ConfirmPurchaseOnServer(
        val orderId: Int,
        val purchaseItem: PurchaseItemDomain.Product,
        val inAppPurchaseInfo: InAppPurchaseInfo
    ): GooglePlayPaymentEffect

    data class AcknowledgeInAppPurchase(
        val inAppPurchaseInfo: InAppPurchaseInfo
    ): GooglePlayPaymentEffect

    data class ConsumeInApp(
        val inAppPurchaseInfo: InAppPurchaseInfo
    ): GooglePlayPaymentEffect

    /**
     * Keeps both the state and the message together, so a handler can see the exact pair that
     * arrived.
     */
    data class UnhandledCase(
        val state: GooglePlayPaymentState,
        val msg: GooglePlayPaymentMsg
    ): GooglePlayPaymentEffect
}
