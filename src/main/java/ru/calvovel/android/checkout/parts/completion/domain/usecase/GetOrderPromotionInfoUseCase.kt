/*
 * Fetches promotion details for an order by delegating to the order repository's analytics call.
 */
package ru.calvovel.android.checkout.parts.completion.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePromotionsDomain
import ru.calvovel.android.purchases.requestorder.domain.repository.OrderRepository

class GetOrderPromotionInfoUseCase(private val orderRepository: OrderRepository) {

    /**
     * The right side is nullable, so a successful result can still carry no promotions. Callers
     * must handle that case separately from a NetworkFailure.
     */
    suspend operator fun invoke(orderId: Int): Either<NetworkFailure, PurchasePromotionsDomain?> =
        orderRepository.getOrderAnalytics(orderId)
}
