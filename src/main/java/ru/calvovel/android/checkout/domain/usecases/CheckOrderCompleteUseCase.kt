package ru.calvovel.android.checkout.domain.usecases

import ru.calvovel.android.checkout.domain.repository.OrderRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain

/**
 * Класс описывает usecase проверки завершения заказа.
 *
 * @property orderRepository репозиторий заказа.
 */
class CheckOrderCompleteUseCase(
    private val orderRepository: OrderRepository,
) {
    /**
     * Функция проверяет, завершён ли заказ.
     *
     * @param orderId идентификатор заказа.
     *
     * @see OrderRepository
     */
    suspend operator fun invoke(orderId: Int): Either<PurchaseErrorDomain, Boolean> {
        // The Boolean on the right says whether the order is complete; a failed check comes back
        // as the left error instead of false.
        return orderRepository.checkOrderComplete(orderId)
    }
}
