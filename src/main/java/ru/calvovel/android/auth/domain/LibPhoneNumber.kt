/*
 * Parses a phone number using country as the default region, and returns null for empty input or
 * when parsing throws NumberParseException.
 */
package ru.calvovel.android.auth.domain

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

fun PhoneNumberUtil.libPhoneNumber(country: String, phoneNumber: String): Phonenumber.PhoneNumber? = try {
    if (phoneNumber.isNotEmpty()) parse(phoneNumber, country) else null
} catch (_: NumberParseException) {
    null
}
