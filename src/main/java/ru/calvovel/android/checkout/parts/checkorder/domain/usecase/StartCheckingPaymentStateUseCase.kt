/*
 * Starts the repository's payment-state check for an order id given as a String or an Int.
 */
package ru.calvovel.android.checkout.parts.checkorder.domain.usecase

import ru.calvovel.android.checkout.parts.checkorder.domain.CheckOrderRepository

class StartCheckingPaymentStateUseCase(private val orderRepository: CheckOrderRepository) {
    suspend operator fun invoke(orderId: String) = orderRepository.requestPaymentState(orderId)

    /**
     * Converts the Int, so 42 becomes "42"; the defaults mirror the interface's.
     */
    suspend operator fun invoke(orderId: Int, retryIntervalMs: Long = 1000, maxTimeMs: Long = 60000) = orderRepository.requestPaymentState(orderId.toString(), retryIntervalMs, maxTimeMs)
}
