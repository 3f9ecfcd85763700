/*
 * Declares checkout helpers that resolve user art ids, hand off purchase-complete analytics and
 * check whether a banking app is installed.
 */
package ru.calvovel.android.checkout.domain.repository

import ru.calvovel.android.checkout.data.worker.PurchaseCompleteAnalyticsWorker
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface CheckoutRepository {

    suspend fun getUserArtId(artIds: List<Long>): Either<NetworkFailure, Map<Long, Long>>

    /**
     * This call neither suspends nor returns anything, so callers get no result back, and the
     * extra analytic data uses the worker's nested type.
     */
    fun sendPurchaseCompleteAnalytic(
        notifyIds: List<Long>,
        orderIds: Map<Long, Long>,
        itemId: Long,
        userId: Long,
        purchaseItemType: PurchaseItemType,
        analyticAdditionalInfo: PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo
    )

    fun isSberbankOnlineAppInstalled(): Boolean
}
