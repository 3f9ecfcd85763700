/*
 * Parses a phone number for the given region, returning null instead of throwing when the input is
 * empty or cannot be parsed.
 */
package ru.calvovel.android.authorization.domain

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

fun PhoneNumberUtil.libPhoneNumber(
    country: String,
    phoneNumber: String
): Phonenumber.PhoneNumber? = if (phoneNumber.isEmpty()) {
    // Empty text is rejected here, so parse never sees it.
    null
} else {
    try {
        parse(phoneNumber, country)
    } catch (e: NumberParseException) {
        null
    }
}
