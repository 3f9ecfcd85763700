/*
 * Adapts the billing client's purchase-query callback to a suspended coroutine. The billing result
 * and the purchase list arrive in one call and resume the held continuation together as one pair.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.data

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.commons.extensions.safeResume

class QueryPurchasesListener(
    private val continuation: CancellableContinuation<Pair<BillingResult, List<Purchase>>>
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: MutableList<Purchase>) {
        continuation.safeResume(billingResult to list)
    }
}
