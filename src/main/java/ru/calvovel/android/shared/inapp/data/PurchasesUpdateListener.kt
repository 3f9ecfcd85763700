/*
 * Forwards every purchase update into GoogleBillingDataSource's purchase channel. The callback
 * cannot suspend, so each update gets its own coroutine on the data source's scope, which waits
 * there until getBillingResult receives it.
 */
package ru.calvovel.android.shared.inapp.data

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.launch

class PurchasesUpdateListener(
    private val billingDataSource: GoogleBillingDataSource,
) :
    PurchasesUpdatedListener {
    override fun onPurchasesUpdated(
        result: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
        with(billingDataSource) {
            scope.launch {
                purchaseChannel.send(Pair(result, purchases))
            }
        }
    }
}
