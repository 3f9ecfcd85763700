/*
 * Wraps the entered phone number and the save flag into a UserEnteredPhoneNumber presentation
 * message and passes it to the mobile payment state handler.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.interaction

import ru.calvovel.android.checkout.parts.payments.mobile.domain.MobilePaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentMsg

class InputPhoneNumberUseCase(
    private val stateHandler: MobilePaymentStateHandler
) {
    /**
     * The number is passed on exactly as typed, with no digit filtering here.
     */
    suspend operator fun invoke(phoneNumber: String, shouldSave: Boolean) {
        stateHandler.handle(
            MobilePaymentMsg.Process.Presentation.UserEnteredPhoneNumber(
                phoneNumber,
                shouldSave
            )
        )
    }
}
