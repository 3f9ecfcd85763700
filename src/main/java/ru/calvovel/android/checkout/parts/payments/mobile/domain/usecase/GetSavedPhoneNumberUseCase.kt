/*
 * Reads the saved phone number from MobilePhoneRepository and returns the nullable value as is.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase

import ru.calvovel.android.checkout.parts.payments.mobile.domain.repository.MobilePhoneRepository

class GetSavedPhoneNumberUseCase(
    private val mobilePhoneRepository: MobilePhoneRepository,
) {
    operator fun invoke(): String? {
        return mobilePhoneRepository.getUserPhoneNumber()
    }
}
