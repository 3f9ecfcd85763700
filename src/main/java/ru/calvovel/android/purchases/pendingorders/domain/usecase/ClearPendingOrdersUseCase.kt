package ru.calvovel.android.purchases.pendingorders.domain.usecase

import ru.calvovel.android.purchases.pendingorders.domain.repository.PendingOrderRepository

/**
 * Удаляет все pending orders.
 *
 * @param pendingOrderRepository репозиторий, в котором находятся pending orders
 */
class ClearPendingOrdersUseCase(private val pendingOrderRepository: PendingOrderRepository) {

    /**
     * Clears every stored order at once; this is not limited to one order or one user.
     */
    operator fun invoke() {
        pendingOrderRepository.clearAll()
    }
}
