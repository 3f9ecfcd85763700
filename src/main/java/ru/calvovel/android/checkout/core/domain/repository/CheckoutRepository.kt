/*
 * Declares checkout data operations: starting purchase-complete analytics for notify and order
 * IDs, and a suspending lookup by art IDs that returns either a NetworkFailure or a Long-to-Long
 * map.
 */
package ru.calvovel.android.checkout.core.domain.repository

import ru.calvovel.android.checkout.data.worker.PurchaseCompleteAnalyticsWorker
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface CheckoutRepository {
    /**
     * Neither suspends nor returns a value, so callers get no result or error back from the
     * analytics send.
     */
    fun sendPurchaseCompleteAnalytic(
        notifyIds: List<Long>,
        orderIds: Map<Long, Long>,
        itemId: Long,
        userId: Long,
        purchaseItemType: PurchaseItemType,
        analyticAdditionalInfo: PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo,
    )
    suspend fun getUserArtId(artIds: List<Long>): Either<NetworkFailure, Map<Long, Long>>
}
