/*
 * Keeps the user's phone number for mobile payment in preferences under one fixed key. A null
 * number is handed straight to putString. Reading passes null as the fallback value.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.data

import ru.calvovel.android.checkout.parts.payments.mobile.domain.repository.MobilePhoneRepository
import ru.calvovel.android.core.preferences.BaseLTPreferences

class MobilePhoneRepositoryImpl(
    private val preferences: BaseLTPreferences,
) : MobilePhoneRepository {

    override fun saveUserPhoneNumber(phoneNumber: String?) {
        preferences.putString(MOBILE_PAYMENT_USER_PHONE_PREF_KEY, phoneNumber)
    }

    override fun getUserPhoneNumber(): String? {
        return preferences.getString(MOBILE_PAYMENT_USER_PHONE_PREF_KEY, null)
    }
}

private const val MOBILE_PAYMENT_USER_PHONE_PREF_KEY = "ru.calvovel.android.PREF_PHONE_PAYMENT_PHONE"
