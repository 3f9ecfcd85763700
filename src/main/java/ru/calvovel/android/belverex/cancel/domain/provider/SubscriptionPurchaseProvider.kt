/*
 * Suspending lookup of a subscription purchase by order id, which may return null.
 */
package ru.calvovel.android.belverex.cancel.domain.provider

import ru.calvovel.android.core.models.SubscriptionPurchase

interface SubscriptionPurchaseProvider {

    suspend fun getSubscriptionPurchase(orderId: String): SubscriptionPurchase?

}
