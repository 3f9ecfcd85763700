package ru.calvovel.android.checkout.domain.usecases

import ru.calvovel.android.checkout.domain.repository.OrderRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

/**
 * Клас описывает usecase после которого возвращается ссылка [paymentUrl]
 * для дальнейшего перехода на экран оплаты.
 *
 * @property orderRepository репозиторий заказа.
 */
class AwaitPaymentUrlCreationUseCase(
    private val orderRepository: OrderRepository,
) {
    /**
     * Функция запускает ожиданиее.
     *
     * @param orderId заказа, для которого ожидается [paymentUrl]
     *
     * @return [PurchaseOrderDomain] при успехе, [PurchaseErrorDomain] в случае ошибки
     */
    suspend operator fun invoke(
        orderId: Int
    ): Either<PurchaseErrorDomain, PurchaseOrderDomain> {
        // The order id is passed through unchanged; waiting, retries and error mapping all happen
        // inside the repository, so this use case adds no timeout of its own.
        return orderRepository.awaitPaymentUrlCreation(orderId)
    }
}
