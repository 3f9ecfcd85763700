/*
 * Creates a purchase order by passing every argument unchanged to the order repository. The result
 * is either a purchase error or the created order, with no extra handling added here.
 */
package ru.calvovel.android.checkout.core.domain.usecase

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.repository.OrderRepository

class CreateOrderUseCase(
    private val orderRepository: OrderRepository,
) {
    /**
     * currency is nullable and is forwarded as is, along with the trace id, item and analytics
     * source.
     */
    suspend operator fun invoke(
        purchaseTraceId: String,
        purchaseItem: PurchaseItemDomain,
        sourceInternal: SourceInternal,
        currency: String?,
    ): Either<PurchaseErrorDomain, PurchaseOrderDomain> {
        return orderRepository.createOrder(
            purchaseTraceId,
            purchaseItem,
            sourceInternal,
            currency
        )
    }
}
