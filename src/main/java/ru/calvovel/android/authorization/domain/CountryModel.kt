/*
 * A Parcelable country entry with a display form of its phone code; phoneCode 7 gives "+7".
 */
package ru.calvovel.android.authorization.domain

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryModel(
    val name: String,
    val countryCode: String,
    val phoneCode: Int,
    val isOtpEnabled: Boolean,
) : Parcelable {

    /**
     * This field is not parcelled and is rebuilt from phoneCode.
     */
    @IgnoredOnParcel
    val showingPhoneCode = "+${phoneCode}"
}
