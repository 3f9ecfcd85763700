/*
 * Strips every non-digit character from the phone number, then asks the repository for a Megafone
 * code for the checkout price. The repository's Either result is passed back unchanged.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.scenario

import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.parts.payments.mobile.MobilePhoneRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

/**
 * Sends [MobilePhoneRepository.requestMegafoneCode] request with specified [CheckoutSum] and [phoneNumber].
 */
class RequestMegafoneCodeScenario(
    private val repository: MobilePhoneRepository
) {

    suspend operator fun invoke(checkoutSum: CheckoutSum, phoneNumber: String): Either<CatalitNetworkFailure, String> {
        // Example: "+7 (912) 345-67-89" becomes "79123456789" before it reaches the repository.
        val sanitizedPhone = phoneNumber.filter { it.isDigit() }
        return repository.requestMegafoneCode(
            sanitizedPhone,
            checkoutSum.price
        )
    }
}
