/*
 * Turns a Play Billing purchase callback, made of a BillingResult and an optional purchase list,
 * into a BillingResponse for callers to branch on. invoke switches on the response code.
 * Service-level failures become ServiceError and a cancel becomes Cancelled. OK looks up the
 * purchase for the requested in-app product and reports its revenue, and an already-owned item
 * carries its product name. Each failure path writes a support log or a purchase-error analytics
 * event, and the use case keeps no state between calls.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase

import android.os.Parcelable
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.checkout.core.domain.model.InAppDataDomain
import ru.calvovel.android.checkout.parts.payments.googleplay.utils.getProduct
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.core.models.purchase.appMetricaProductId
import ru.calvovel.android.logger.Logger

class HandleBillingResultUseCase(
    private val logger: Logger,
    private val appAnalytics: AppAnalytics,
    private val analyticManager: AnalyticManager,
) {
    /**
     * Side effects run before the result is returned: logging, error tracking or revenue
     * reporting, depending on the branch taken.
     */
    operator fun invoke(
        purchaseItem: PurchaseItemDomain,
        inAppData: InAppDataDomain,
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ): BillingResponse {
        // Any response code not listed in a branch falls to else and yields Unknown.
        return when (billingResult.responseCode) {
            // These codes, together with the raw -3, share one branch that logs the code and debug
            // message and keeps both in ServiceError so the caller still has them.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.ERROR,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
            -3,
                -> {
                logger.i(
                    "checkout",
                    "logs4support::Purchase failed: unknown error. Response: ${billingResult.responseCode}, message: ${billingResult.debugMessage}"
                )
                BillingResponse.BillingError.ServiceError(
                    billingResult.responseCode,
                    billingResult.debugMessage
                )
            }
            // Cancellation is neither logged nor tracked as an error.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                BillingResponse.Cancelled
            }
            BillingClient.BillingResponseCode.OK -> {
                // A null list and a list with no matching product end the same way: a tracked
                // purchase error and EmptyPurchaseResponse.
                if (purchases != null) {
                    // Only the first purchase whose product equals inAppData.name counts; for
                    // example, with purchases for products a and b and inAppData.name b, the b
                    // purchase is reported and returned and a is ignored.
                    purchases.find { purchase ->
                        purchase.getProduct() == inAppData.name
                    }?.let { purchase ->
                        analyticManager.yandexMetrica?.reportRevenue(
                            purchase.originalJson,
                            purchase.signature,
                            purchaseItem.appMetricaProductId,
                            purchase.quantity,
                            inAppData.currencyCode,
                        )
                        logger.i(
                            "checkout",
                            "logs4support::Payment completed. Consuming, orderId: ${purchase.orderId}"
                        )
                        BillingResponse.Success(purchase)
                    } ?: run {
                        appAnalytics.trackPurchaseError(
                            "onIabPurchaseFinished billingInapps is empty",
                            "Status code is: ${billingResult.responseCode}, message is: ${billingResult.debugMessage}",
                        )
                        BillingResponse.BillingError.EmptyPurchaseResponse
                    }
                } else {
                    appAnalytics.trackPurchaseError(
                        "onIabPurchaseFinished billingInapps is empty",
                        "Status code is: ${billingResult.responseCode}, message is: ${billingResult.debugMessage}"
                    )
                    BillingResponse.BillingError.EmptyPurchaseResponse
                }
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // Falls back to a placeholder when the owned item can't be identified
                val product = purchases?.firstOrNull()?.getProduct() ?: UNKNOWN_INAPP_NAME
                logger.i(
                    "checkout",
                    "logs4support::Purchase failed: item already owned."
                )
                // With purchases null or empty the payload is UNKNOWN_INAPP_NAME; otherwise only
                // the first purchase's product is used, even if the list holds several.
                BillingResponse.BillingError.ItemAlreadyOwned(product)
            }
            else -> {
                logger.i(
                    "checkout",
                    "logs4support::Purchase failed: unknown error. Response: ${billingResult.responseCode}, message: ${billingResult.debugMessage}"
                )
                BillingResponse.BillingError.Unknown
            }
        }
    }

    /**
     * Only the BillingError branch is serializable and parcelable, so Success and Cancelled are
     * in-memory values only.
     */
    sealed class BillingResponse {
        /**
         * The objects override toString to print their qualified name; a plain object would
         * otherwise print its class name with a hash code.
         */
        object Cancelled : BillingResponse() {
            override fun toString(): String = "BillingResponse.Cancelled"
        }

        /**
         * Holds the matched Purchase as returned by the billing library; unlike the errors, it
         * carries no serialization or parcel annotations.
         */
        data class Success(val purchase: Purchase) : BillingResponse()

        @Serializable
        @Parcelize
        sealed class BillingError : BillingResponse(), Parcelable {
            @Serializable
            @Parcelize
            data class ServiceError(
                val code: Int,
                val message: String,
            ) : BillingError()

            @Serializable
            @Parcelize
            object Unknown : BillingError() {
                override fun toString(): String = "BillingResponse.BillingError.Unknown"
            }

            @Serializable
            @Parcelize
            object EmptyPurchaseResponse : BillingError() {
                override fun toString(): String = "BillingResponse.BillingError.EmptyPurchaseResponse"
            }

            @Serializable
            @Parcelize
            data class ItemAlreadyOwned(
                val inappName: String,
            ) : BillingError()
        }
    }

    companion object {
        /**
         * Placeholder product name put in ItemAlreadyOwned when the callback supplies no purchase.
         */
        const val UNKNOWN_INAPP_NAME = "unknown"
    }
}
