/*
 * Asks the order repository to stop its await-completion task, the counterpart of
 * StartAwaitOrderCompleteUseCase.
 */
package ru.calvovel.android.checkout.domain.usecases

import ru.calvovel.android.checkout.domain.repository.OrderRepository

class StopAwaitOrderCompleteUseCase(
    private val orderRepository: OrderRepository
) {
    suspend operator fun invoke() {
        orderRepository.stopAwaitOrderCompleteTask()
    }
}
