/*
 * Forwards Play Billing purchase updates to the billing repository: each callback launches a
 * coroutine in the repository's scope that runs the listener closure with the result and the
 * purchase list, which may be null, and returns without waiting.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.data

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.launch

class PurchaseUpdatesListener(
    private val repository: GoogleBillingRepositoryImpl,
) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchaseList: MutableList<Purchase>?) {
        repository.coroutineScope.launch(
            block = GoogleBillingRepositoryImplBillingClientListenerClosure(repository, billingResult, purchaseList)
        )
    }
}
