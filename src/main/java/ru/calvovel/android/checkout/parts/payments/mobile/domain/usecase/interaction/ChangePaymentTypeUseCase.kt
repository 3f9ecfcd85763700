/*
 * Cancels the current mobile payment by sending a CancelPayment presentation message to the shared
 * state handler, which decides what the cancellation changes.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.interaction

import ru.calvovel.android.checkout.parts.payments.mobile.domain.MobilePaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentMsg

class ChangePaymentTypeUseCase(
    private val stateHandler: MobilePaymentStateHandler
) {
    suspend operator fun invoke() {
        stateHandler.handle(MobilePaymentMsg.Process.Presentation.CancelPayment)
    }
}
