package ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase

import ru.calvovel.android.checkout.parts.payments.mobile.MobilePhoneRepository
import ru.calvovel.android.checkout.parts.payments.mobile.data.CheckMobileRequestFailure
import ru.calvovel.android.core.utils.Either

/**
 * This usecase checks the passed [code] with [MobilePhoneRepository] and returns
 * the result of [MobilePhoneRepository.checkStatusById] in case of success or [CheckMobileRequestFailure] in case of request failure
 */
class CheckMobileCodeUseCase(
    private val repository: MobilePhoneRepository
) {

    /**
     * The status check runs only after the code check succeeds; its failure type is returned as
     * is.
     */
    suspend operator fun invoke(orderId: String, code: String): Either<CheckMobileRequestFailure, String> {
        val checkingCodeResult = repository.startCheckingCode(orderId, code)
        return if (checkingCodeResult is Either.Left) {
            // The code-check failure is converted to CheckMobileRequestFailure so both steps share
            // one failure type.
            Either.Left(CheckMobileRequestFailure.from(checkingCodeResult.value))
        } else {
            // Safe cast: Either here is either Left or Right, and Left was handled above.
            val paymentId = (checkingCodeResult as Either.Right).value
            val checkingStatusResult = repository.checkStatusById(paymentId)
            checkingStatusResult
        }
    }
}
