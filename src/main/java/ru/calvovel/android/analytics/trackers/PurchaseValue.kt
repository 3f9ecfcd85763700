/*
 * Models the three purchase shapes that purchaseEventParams turns into event parameters.
 */
package ru.calvovel.android.analytics.trackers

import androidx.collection.LongSparseArray
import ru.calvovel.android.analytics.helpers.TrackedProduct
import ru.calvovel.android.analytics.models.PurchaseSubscriptionType
import ru.calvovel.android.core.analytics.model.AnalyticPurchaseItem

sealed class PurchaseValue {
    /**
     * basketId becomes af_order_id when present.
     */
    data class Product(val trackedProduct: TrackedProduct, val basketId: String?) : PurchaseValue()

    data class Subscription(
        val price: Float,
        val purchaseSubscriptionType: PurchaseSubscriptionType
    ) : PurchaseValue()

    /**
     * basketIds is looked up by the bulk id of purchaseItem, not by the keys of trackedProduct.
     */
    data class MultipleProducts(
        val trackedProduct: Map<Long, TrackedProduct>,
        val basketIds: LongSparseArray<Long>?,
        val purchaseItem: AnalyticPurchaseItem.OneTime.Bulk?,
    ) : PurchaseValue()
}
