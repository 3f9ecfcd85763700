/*
 * Declares the server call that confirms an in-app purchase for an order. It reports either a
 * NetworkFailure or Unit through Either.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.domain

import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.InAppPurchaseInfo
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface InAppPurchaseRepository {

    /**
     * The parameter takes the narrower Product type, not the PurchaseItemDomain held in the
     * reducer state.
     */
    suspend fun confirmPurchaseInApp(
        orderId: Int,
        purchaseItem: PurchaseItemDomain.Product,
        inAppPurchaseInfo: InAppPurchaseInfo
    ): Either<NetworkFailure, Unit>


}
