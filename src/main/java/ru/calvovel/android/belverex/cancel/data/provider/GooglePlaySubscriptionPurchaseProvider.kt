/*
 * Looks up a subscription purchase in Google Play Billing by its order id and turns it into the
 * app's SubscriptionPurchase model. It queries all subscription purchases asynchronously and wraps
 * the callback in a suspending call. It then picks the purchase with the matching order id and
 * Base64-encodes its original JSON for the result.
 */
package ru.calvovel.android.belverex.cancel.data.provider

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.calvovel.android.belverex.cancel.domain.provider.SubscriptionPurchaseProvider
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.encryption.Base64
import ru.calvovel.android.core.models.SubscriptionPurchase

class GooglePlaySubscriptionPurchaseProvider(context: Context) :
    SubscriptionPurchaseProvider {

    /**
     * One client per provider instance. The purchases-updated listener does nothing because this
     * class only queries existing purchases.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build()
        )
        .setListener { _, _ -> }
        .build()

    /**
     * Returns null when no purchase matches. A purchase with a null orderId is reported with an
     * empty string. purchaseData is the Base64 of the UTF-8 bytes of the purchase JSON, and the
     * signature is passed through unchanged.
     */
    override suspend fun getSubscriptionPurchase(orderId: String): SubscriptionPurchase? {
        val purchase = findPurchaseByOrderId(orderId) ?: return null

        return SubscriptionPurchase(
            orderId = purchase.orderId ?: "",
            purchaseData = Base64.encode(purchase.originalJson.toByteArray()),
            signature = purchase.signature,
            isAutoRenewing = purchase.isAutoRenewing
        )
    }

    /**
     * Suspends the caller until the billing library calls the query callback. The continuation is
     * handed to that callback, which resumes it exactly once per response.
     */
    private suspend fun findPurchaseByOrderId(orderId: String): Purchase? =
        suspendCancellableCoroutine { continuation ->
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build(),
                PurchaseQueryCallback(orderId, continuation)
            )
        }

    private class PurchaseQueryCallback(
        private val orderId: String,
        private val continuation: CancellableContinuation<Purchase?>
    ) : PurchasesResponseListener {
        override fun onQueryPurchasesResponse(
            result: BillingResult,
            list: MutableList<Purchase>
        ) {
            // A response code other than OK gives null, which is the same result as finding no
            // matching order id. If several purchases share the id, find returns the first.
            val foundPurchase = if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                list.find { it.orderId == orderId }
            } else {
                null
            }
            // Passes the result, found or null, back to the coroutine suspended in
            // findPurchaseByOrderId through the safeResume extension.
            continuation.safeResume(foundPurchase)
        }
    }

}
