/*
 * Forwards an order id and phone number to the repository's Megafone order check and returns its
 * Either result, with Unit on success or a CheckMobileRequestFailure.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase

import ru.calvovel.android.checkout.parts.payments.mobile.MobilePhoneRepository
import ru.calvovel.android.checkout.parts.payments.mobile.data.CheckMobileRequestFailure
import ru.calvovel.android.core.utils.Either

class CheckMegafoneOrderByIdUseCase(
    private val repository: MobilePhoneRepository
) {
    /**
     * Unlike the code request scenario, this passes the phone number on without removing
     * non-digits.
     */
    suspend operator fun invoke(orderId: String, phoneNumber: String): Either<CheckMobileRequestFailure, Unit> {
        return repository.checkMegafoneOrderById(
            orderId,
            phoneNumber
        )
    }
}
