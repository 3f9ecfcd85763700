/*
 * Fetches a purchase set for a given type through one suspending call, returning either a
 * PurchaseSetFailure or a PurchaseSetDomain.
 */
package ru.calvovel.android.checkout.domain.repository

import ru.calvovel.android.checkout.domain.model.PurchaseSetDomain
import ru.calvovel.android.checkout.domain.model.PurchaseSetFailure
import ru.calvovel.android.checkout.purchaseset.PurchaseSetTypeDomain
import ru.calvovel.android.core.utils.Either

interface PurchaseSetRepository {

    suspend fun requestPurchaseSet(
        puchaseSetType: PurchaseSetTypeDomain
    ): Either<PurchaseSetFailure, PurchaseSetDomain>
}
