/*
 * Sends a data-free ChangePhoneNumber presentation message to the mobile payment state handler, so
 * any resulting state change is decided entirely by that handler.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.interaction

import ru.calvovel.android.checkout.parts.payments.mobile.domain.MobilePaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentMsg

class ChangePhoneNumberUseCase(
    private val stateHandler: MobilePaymentStateHandler
) {
    suspend operator fun invoke() {
        stateHandler.handle(MobilePaymentMsg.Process.Presentation.ChangePhoneNumber)
    }
}
