package ru.calvovel.android.checkout.domain.usecases

import ru.calvovel.android.checkout.domain.model.PurchaseItemDomain
import ru.calvovel.android.checkout.domain.repository.OrderRepository
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

/**
 * Класс описывает usecase создания заказа.
 *
 * @property orderRepository - репозиторий заказа.
 */
class CreateOrderUseCase(
    private val orderRepository: OrderRepository,
) {
    /**
     * Функция запускает начало оплаты.
     *
     * @param purchaseTraceId идентификатор покупки.
     * @param purchaseItem покупаемый итем [PurchaseItemDomain].
     * @param sourceInternal с какого экрана пришел пользователь на оплату.
     *
     * @see OrderRepository
     */
    suspend operator fun invoke(
        purchaseTraceId: String,
        purchaseItem: PurchaseItemDomain,
        sourceInternal: SourceInternal,
    ): Either<PurchaseErrorDomain, PurchaseOrderDomain> {
        // The fourth argument is always null here; this use case offers no way to set it.
        return orderRepository.createOrder(purchaseTraceId, purchaseItem, sourceInternal, null)
    }
}
