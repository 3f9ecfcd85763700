/*
 * Suspend predicate that returns true only when the given order-amount map has no entries.
 */
package ru.calvovel.android.checkout.core.data

class PurchaseCompleteAnalyticsWorkerDoWorkRetryTaskClosure2 : suspend (Map<Long, String?>) -> Boolean {
    override suspend fun invoke(orderAmounts: Map<Long, String?>): Boolean = orderAmounts.isEmpty()
}
