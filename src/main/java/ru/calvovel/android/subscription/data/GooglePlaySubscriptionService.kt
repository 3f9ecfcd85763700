/*
 * Starts a Play billing flow for a SKU and class id, and looks up a subscription purchase by order
 * id.
 */
package ru.calvovel.android.subscription.data

import ru.calvovel.android.subscription.data.models.SubscriptionPurchase

interface GooglePlaySubscriptionService {

    suspend fun launchBilling(sku: String, subscriptionClassId: Int): Int?

    suspend fun getGPSubscriptionPurchase(orderId: String): SubscriptionPurchase?
}
