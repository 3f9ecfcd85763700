package ru.calvovel.android.purchases.pendingorders.domain.usecase

import ru.calvovel.android.purchases.pendingorders.domain.model.PendingOrderDomain
import ru.calvovel.android.purchases.pendingorders.domain.repository.PendingOrderRepository

/**
 * Сохраняет pending order.
 *
 * @param pendingOrderRepository репозиторий, в котором нужно сохранить pending order
 */
class SavePendingOrderUseCase(private val pendingOrderRepository: PendingOrderRepository) {

    /**
     * Saving only writes to the repository; tracking must be started separately so this order gets
     * checked.
     */
    operator fun invoke(pendingOrder: PendingOrderDomain) {
        pendingOrderRepository.save(pendingOrder)
    }
}
