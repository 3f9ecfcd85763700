/*
 * Declares the suspending network operations behind Google Play checkout: loading product data for
 * a bulk one-time item and confirming one-time or renewable in-app purchases, each reporting
 * failure as a Left NetworkFailure.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.domain

import java.io.IOException

import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.InAppPurchaseInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.common.ArtListResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface PurchaseDataRepository {

    /**
     * Besides returning a Left result, implementations may throw IOException, so callers need to
     * catch it as well.
     */
    @Throws(IOException::class)
    suspend fun requestProduct(checkoutProduct: CheckoutItem.Product.OneTime.Bulk):
            Either<NetworkFailure, List<ArtListResponse>>

    suspend fun confirmPurchaseInApp(
        inApp: InAppPurchaseInfo,
        checkoutItem: CheckoutItem.Product.OneTime
    ): Either<NetworkFailure, Map<Long, Long>>

    /**
     * Success carries no data, so callers only tell Right apart from the NetworkFailure on the
     * Left.
     */
    suspend fun confirmPurchaseRenewableInApp(
        inApp: InAppPurchaseInfo,
        checkoutItem: CheckoutItem.Product.Renewable.LitresSubscription
    ): Either<NetworkFailure, Unit>
}
