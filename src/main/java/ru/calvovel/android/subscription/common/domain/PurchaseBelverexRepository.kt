package ru.calvovel.android.subscription.common.domain

import ru.calvovel.android.network.foundation.models.purchase.OrderResponse

/**
 * Repository for purchasing abonements
 */
interface PurchaseBelverexRepository {
    /**
     * Check order status.
     * @param orderId order identifier.
     * @return order status.
     */
    suspend fun checkOrder(orderId: String): OrderResponse
}
