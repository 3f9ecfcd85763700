/*
 * Activates a promotion through the promotions repository, then drops the cached base art list
 * used for recommendations before returning the promotions.
 */
package ru.calvovel.android.book.promotion.domain.usecase

import ru.calvovel.android.book.promotion.domain.repository.BookPromotionsRepository
import ru.calvovel.android.core.models.recommendations.RecommendationsUrl
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository
import ru.calvovel.android.network.foundation.models.purchase.PromotionType
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePromotionsDomain

class ActivatePromotionUseCase(
    private val orderRepository: BookPromotionsRepository,
    private val artListFoundationRepository: ArtListFoundationRepository,
) {
    suspend operator fun invoke(
        promotionType: PromotionType
    ): Either<NetworkFailure, PurchasePromotionsDomain> = orderRepository.activatePromotion(promotionType).map { orderPromotions ->
        artListFoundationRepository.dropCache(RecommendationsUrl().baseArtListUrl)
        // The repository's promotions are returned unchanged, and dropping the cache inside map is
        // only a side effect of the mapping.
        orderPromotions
    }
}
