/*
 * Resumes a suspended purchase query from the billing library's callback. A non-OK response gives
 * null; otherwise the result is the first purchase whose order id equals the requested one.
 */
package ru.calvovel.android.belverex.services

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.commons.extensions.safeResume

class PurchaseQueryListener(
    private val orderId: String,
    private val cont: CancellableContinuation<Purchase?>,
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchases: List<Purchase>
    ) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            cont.safeResume(null)
            return
        }
        // Null when no purchase in the list has a matching order id, including when the list is
        // empty.
        val purchase = purchases.find {
            it.orderId == orderId
        }
        cont.safeResume(purchase)
    }
}
