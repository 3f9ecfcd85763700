/*
 * Asks the order repository to start its await-completion task for the given order id, returning
 * Unit on success or an AwaitOrderFailure.
 */
package ru.calvovel.android.checkout.domain.usecases

import ru.calvovel.android.checkout.domain.repository.AwaitOrderFailure
import ru.calvovel.android.checkout.domain.repository.OrderRepository
import ru.calvovel.android.core.utils.Either

class StartAwaitOrderCompleteUseCase(
    private val orderRepository: OrderRepository
) {
    suspend operator fun invoke(orderId: Int): Either<AwaitOrderFailure, Unit> {
        return orderRepository.startAwaitOrderCompleteTask(orderId)
    }
}
