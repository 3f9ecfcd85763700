/*
 * Passes the order id to CheckOrderRepository.requestPaymentState and returns its Either result
 * unchanged, with no mapping, checks or logging.
 */
package ru.calvovel.android.checkout.parts.checkorder.domain.usecase

import ru.calvovel.android.checkout.parts.checkorder.domain.CheckOrderRepository
import ru.calvovel.android.checkout.parts.checkorder.failure.CheckOrderFailure
import ru.calvovel.android.core.utils.Either

class CheckPaymentStateUseCase(
    private val orderRepository: CheckOrderRepository,
) {

    /**
     * The operator invoke lets callers write useCase(orderId); failures arrive as
     * CheckOrderFailure on the Left side.
     */
    suspend operator fun invoke(orderId: String): Either<CheckOrderFailure, Boolean> {
        return orderRepository.requestPaymentState(orderId)
    }
}
