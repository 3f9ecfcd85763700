/*
 * Parcelable country entry for phone input, with its dialing code and whether OTP is enabled.
 */
package ru.calvovel.android.auth.domain

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

const val RUSSIAN_COUNTRY_CODE = 7

@Parcelize
data class CountryModel(
    val name: String,
    val countryCode: String,
    val phoneCode: Int,
    val isOtpEnabled: Boolean,
) : Parcelable {
    /**
     * Not written to the parcel; it is rebuilt from phoneCode when the constructor runs, so 7
     * gives "+7".
     */
    @IgnoredOnParcel
    val showingPhoneCode: String = "+$phoneCode"
}
