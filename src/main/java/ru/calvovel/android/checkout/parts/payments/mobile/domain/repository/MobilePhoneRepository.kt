/*
 * Saves and reads back the user's phone number, which may be null.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.repository

interface MobilePhoneRepository {
    fun saveUserPhoneNumber(phoneNumber: String?)
    fun getUserPhoneNumber(): String?
}
