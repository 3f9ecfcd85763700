/*
 * Stops the order-completion wait task that StartAwaitOrderCompleteUseCase began.
 */
package ru.calvovel.android.checkout.core.domain.usecase.order

import ru.calvovel.android.purchases.requestorder.domain.repository.OrderRepository

class StopAwaitOrderCompleteUseCase(
    private val orderRepository: OrderRepository
) {
    /**
     * No order id is taken or passed on.
     */
    suspend operator fun invoke() {
        orderRepository.stopAwaitOrderCompleteTask()
    }
}
