/*
 * Starts the repository task that waits for an order to complete, and hands it the callback for
 * payment completion. StopAwaitOrderCompleteUseCase ends that task.
 */
package ru.calvovel.android.checkout.core.domain.usecase.order

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.purchases.requestorder.domain.repository.AwaitOrderFailure
import ru.calvovel.android.purchases.requestorder.domain.repository.OrderRepository

/**
 * Запускает ожидание завершения заказа
 * [onPaymentCompleted] - колбэк на завершение оплаты заказа
 * */
class StartAwaitOrderCompleteUseCase(
    private val orderRepository: OrderRepository
) {
    /**
     * A successful Unit only reports that the task started, not that the payment is done; the
     * callback is passed on as given.
     */
    suspend operator fun invoke(
        orderId: Int,
        onPaymentCompleted: suspend () -> Unit
    ): Either<AwaitOrderFailure, Unit> {
        return orderRepository.startAwaitOrderCompleteTask(
            orderId = orderId,
            onPaymentCompleted = onPaymentCompleted
        )
    }
}
