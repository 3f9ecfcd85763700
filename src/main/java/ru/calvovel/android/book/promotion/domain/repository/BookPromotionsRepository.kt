/*
 * Domain contract for activating a promotion by type: the suspending call yields either a
 * NetworkFailure or the resulting PurchasePromotionsDomain, as implemented by
 * BookPromotionsRepositoryImpl.
 */
package ru.calvovel.android.book.promotion.domain.repository

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.purchase.PromotionType
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePromotionsDomain

interface BookPromotionsRepository {
    suspend fun activatePromotion(
        promotionType: PromotionType
    ): Either<NetworkFailure, PurchasePromotionsDomain>
}
