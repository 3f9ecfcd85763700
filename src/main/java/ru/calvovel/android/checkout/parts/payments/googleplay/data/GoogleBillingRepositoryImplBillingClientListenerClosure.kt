package ru.calvovel.android.checkout.parts.payments.googleplay.data

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope

// Hands an update from the billing client over to the repository's purchase channel
class GoogleBillingRepositoryImplBillingClientListenerClosure(
    private val repository: GoogleBillingRepositoryImpl,
    private val result: BillingResult,
    private val purchases: List<Purchase>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends while the channel has no room, so the coroutine launched in the given scope, not
     * the billing client's listener thread, waits; the scope argument itself is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        repository.purchaseChannel.send(result to purchases)
    }
}
