/*
 * Parses a phone number for a region with libphonenumber and turns any NumberParseException into
 * null.
 */
@file:JvmName("LibPhoneNumberKt")

package ru.calvovel.android.authorization.domain

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

internal fun PhoneNumberUtil.libPhoneNumber(
    country: String,
    phoneNumber: String,
): Phonenumber.PhoneNumber? {
    // Empty input returns null before any parse is attempted.
    if (phoneNumber.isEmpty()) return null
    return try {
        parse(phoneNumber, country)
    } catch (exception: NumberParseException) {
        null
    }
}
