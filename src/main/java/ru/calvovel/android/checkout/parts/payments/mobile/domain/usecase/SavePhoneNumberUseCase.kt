/*
 * Saves a phone number through MobilePhoneRepository, and a null argument is passed on unchanged.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase

import ru.calvovel.android.checkout.parts.payments.mobile.domain.repository.MobilePhoneRepository

class SavePhoneNumberUseCase(
    private val mobilePhoneRepository: MobilePhoneRepository,
) {
    operator fun invoke(phoneNumber: String?) {
        mobilePhoneRepository.saveUserPhoneNumber(phoneNumber)
    }
}
