package ru.calvovel.android.checkout.domain.usecases

import ru.calvovel.android.checkout.domain.repository.OrderRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

/**
 *  Usecase запрашивает существующий заказ
 *
 *  @property orderRepository репозиторий заказа.
 */
class RequestOrderUseCase(private val orderRepository: OrderRepository) {
    /**
     * @param orderId идентификатор заказа.
     * @param isConsiderBonuses признак, учитывать ли бонусы.
     */
    suspend operator fun invoke(
        orderId: Int,
        isConsiderBonuses: Boolean
    ): Either<PurchaseErrorDomain, PurchaseOrderDomain> {
        // The order is requested again by id; whether bonuses are taken into account is passed
        // unchanged to the repository.
        return orderRepository.requestOrder(orderId, isConsiderBonuses)
    }
}
