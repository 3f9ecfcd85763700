/*
 * Lists the side effects the phone-attach flow can request: country loading, phone and OTP
 * availability checks, OTP request and check, setting the phone, and an unhandled state-message
 * case.
 */
package ru.calvovel.android.ralvano

import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.models.auth.UserPhoneNumber

sealed class AttachUserPhoneEffect {

    /**
     * Unlike the data classes here, an object has no generated toString, so a readable one is
     * given.
     */
    object LoadCountryList : AttachUserPhoneEffect() {
        override fun toString(): String = "AttachUserPhone.LoadCountryList"
    }

    data class CheckPhoneAvailable(val phoneNumber: UserPhoneNumber) : AttachUserPhoneEffect()

    data class RequestOtp(val userAuthLogin: UserAuthLogin) : AttachUserPhoneEffect()

    data class SetPhone(val otpId: String, val code: String) : AttachUserPhoneEffect()

    data class CheckOtp(val otpId: String, val code: String) : AttachUserPhoneEffect()

    data class CheckOtpAvailable(val phoneNumber: UserPhoneNumber, val isConfirmation: Boolean) : AttachUserPhoneEffect()

    data class UnhandledCase(val state: AttachUserPhoneState, val msg: Any) : AttachUserPhoneEffect()
}
