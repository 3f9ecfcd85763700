/*
 * Confirms an order by id with the given confirmation parameters through the order repository. The
 * call suspends until the repository answers with either a purchase error or the resulting order.
 */
package ru.calvovel.android.checkout.core.domain.usecase.order

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.purchases.requestorder.domain.model.OrderConfirmationParamsDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.repository.OrderRepository

class ConfirmOrderUseCase(
    private val orderRepository: OrderRepository
) {
    suspend operator fun invoke(
        orderId: Int,
        orderConfirmationParams: OrderConfirmationParamsDomain
    ): Either<PurchaseErrorDomain, PurchaseOrderDomain> {
        // Both arguments are forwarded by name and unchanged. Validation and error mapping are
        // left to the repository and to the caller that inspects the Either.
        return orderRepository.confirmOrder(
            orderId = orderId,
            orderConfirmationParams = orderConfirmationParams
        )
    }
}
