/*
 * Suspends until the order repository reports on the payment URL for the given order id. The
 * result is either a purchase error or the updated order.
 */
package ru.calvovel.android.checkout.core.domain.usecase.order

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.repository.OrderRepository

/**
 * Ожидание создания платежной ссылки для заказа
 * */
class AwaitPaymentUrlCreationUseCase(
    private val orderRepository: OrderRepository
) {
    /**
     * The repository's Either is returned unchanged; any waiting, retrying or timeout belongs to
     * awaitPaymentUrlCreation.
     */
    suspend operator fun invoke(orderId: Int): Either<PurchaseErrorDomain, PurchaseOrderDomain> {
        return orderRepository.awaitPaymentUrlCreation(orderId = orderId)
    }
}
