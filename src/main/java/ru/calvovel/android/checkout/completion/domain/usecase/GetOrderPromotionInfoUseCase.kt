/*
 * Fetches the promotion data attached to a finished order by delegating to the order repository's
 * analytics call.
 */
package ru.calvovel.android.checkout.completion.domain.usecase

import ru.calvovel.android.book.promotion.data.mapper.PurchasePromotionsDataDomain
import ru.calvovel.android.checkout.domain.repository.OrderRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class GetOrderPromotionInfoUseCase(
    private val orderRepository: OrderRepository
) {
    /**
     * The success value is nullable, so a successful call can still carry no promotion data.
     * Errors arrive as NetworkFailure.
     */
    suspend operator fun invoke(orderId: Int): Either<NetworkFailure, PurchasePromotionsDataDomain?> =
        orderRepository.getOrderAnalytics(orderId)
}
