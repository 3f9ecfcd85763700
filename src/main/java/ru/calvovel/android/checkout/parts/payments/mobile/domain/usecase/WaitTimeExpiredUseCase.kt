/*
 * Suspends until a wall-clock end time, then reports the OTP code as expired through a
 * MobilePaymentMsg.Failure.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase

import kotlinx.coroutines.delay
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentFailure
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentMsg
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.OtpCheckErrorDomain

class WaitTimeExpiredUseCase {
    suspend operator fun invoke(endTime: Long): MobilePaymentMsg.Failure {
        // For example, an endTime 10000 ms ahead gives a 10000 ms wait, while a past endTime gives
        // a negative value and delay returns at once.
        val remainingTime = endTime - System.currentTimeMillis()
        // Cancelling the calling coroutine here ends the wait and skips the failure.
        delay(remainingTime)
        return MobilePaymentMsg.Failure(
            MobilePaymentFailure.OtpCheckFailure(OtpCheckErrorDomain.VerifyOtp.CodeExpired)
        )
    }
}
