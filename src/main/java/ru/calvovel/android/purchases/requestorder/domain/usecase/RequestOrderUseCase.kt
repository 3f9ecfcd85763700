/*
 * Thin use case that forwards an order id and the bonus flag to OrderRepository and returns its
 * Either, with the error on the Left and the order on the Right.
 */
package ru.calvovel.android.purchases.requestorder.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.repository.OrderRepository

public class RequestOrderUseCase(
    private val orderRepository: OrderRepository
) {
    public suspend operator fun invoke(orderId: Int, isConsiderBonuses: Boolean):
            Either<PurchaseErrorDomain, PurchaseOrderDomain> =
        orderRepository.requestOrder(orderId, isConsiderBonuses)
}
