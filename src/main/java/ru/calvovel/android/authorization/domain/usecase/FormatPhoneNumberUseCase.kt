/*
 * Builds a UserPhoneNumber from a parsed libphonenumber value: the international formatted string,
 * the country code, the national number with its leading zeros restored, and the given country
 * unchanged.
 */
package ru.calvovel.android.authorization.domain.usecase

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import ru.calvovel.android.core.models.auth.UserPhoneNumber

class FormatPhoneNumberUseCase(
    private val phoneNumberUtil: PhoneNumberUtil
) {

    operator fun invoke(
        libPhoneNumber: Phonenumber.PhoneNumber,
        country: String,
    ): UserPhoneNumber {

        // nationalNumber is numeric, so leading zeros are lost. They are rebuilt from
        // numberOfLeadingZeros; for example, 2 zeros and 123456 give "00123456".
        val leadingZeros = buildString {
            if (libPhoneNumber.hasNumberOfLeadingZeros()) {
                repeat(libPhoneNumber.numberOfLeadingZeros) { append(0) }
            }
        }

        val nationalNumber = leadingZeros + libPhoneNumber.nationalNumber
        val formatted = phoneNumberUtil.format(libPhoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)

        return UserPhoneNumber(
            formatted = formatted,
            countryCode = libPhoneNumber.countryCode,
            nationalNumber = nationalNumber,
            country = country
        )
    }
}
