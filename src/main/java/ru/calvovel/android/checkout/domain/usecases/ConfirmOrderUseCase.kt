/*
 * Confirms an existing order through the order repository and hands back either a purchase error
 * or the updated order.
 */
package ru.calvovel.android.checkout.domain.usecases

import ru.calvovel.android.checkout.domain.model.OrderConfirmationParamsDomain
import ru.calvovel.android.checkout.domain.repository.OrderRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

class ConfirmOrderUseCase(
    private val orderRepository: OrderRepository
) {
    suspend operator fun invoke(
        orderId: Int,
        orderConfirmationParams: OrderConfirmationParamsDomain
    ): Either<PurchaseErrorDomain, PurchaseOrderDomain> {
        // Passes both arguments unchanged and returns the repository's result as is.
        return orderRepository.confirmOrder(orderId, orderConfirmationParams)
    }
}
