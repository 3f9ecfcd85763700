/*
 * Each invocation calls the payment-completed publisher's emit once, with no arguments.
 */
package ru.calvovel.android.checkout.core.domain

import ru.calvovel.android.checkout.core.domain.order.OrderPaymentCompletedPublisher

class StartCheckOrderEmitter(
    private val publisher: OrderPaymentCompletedPublisher
) {

    suspend operator fun invoke() {
        publisher.emit()
    }
}
