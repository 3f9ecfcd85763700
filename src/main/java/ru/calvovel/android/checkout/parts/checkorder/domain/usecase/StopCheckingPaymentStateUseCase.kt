/*
 * Cancels the payment-state check; because it does not suspend, it can run outside a coroutine.
 */
package ru.calvovel.android.checkout.parts.checkorder.domain.usecase

import ru.calvovel.android.checkout.parts.checkorder.domain.CheckOrderRepository

class StopCheckingPaymentStateUseCase(private val orderRepository: CheckOrderRepository) {
    operator fun invoke() = orderRepository.cancelPaymentStateCheckingTask()
}
