/*
 * Sealed set of sign-in credentials: login with password, phone with password, a one-time sid, or
 * an OTP id with its code. Both password variants override the generated toString so that their
 * secret fields pass through removeSensitiveInfo before printing.
 */
package ru.calvovel.android.authorization.domain.scenario

import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.models.auth.removeSensitiveInfo

sealed class AuthType {
    data class ByLogin(
        val login: String,
        val password: String
    ) : AuthType() {
        override fun toString(): String =
            "ByLogin(login=${login.removeSensitiveInfo()}, password=${password.removeSensitiveInfo()})"
    }

    data class ByPhone(
        val userPhoneNumber: UserPhoneNumber,
        val password: String
    ) : AuthType() {
        /**
         * The phone number uses its own toString; only the password goes through
         * removeSensitiveInfo here.
         */
        override fun toString(): String =
            "ByPhone(userPhoneNumber=$userPhoneNumber, password=${password.removeSensitiveInfo()})"
    }

    data class ByOnetimeSid(
        val sid: String
    ) : AuthType()

    /**
     * Pairs the OTP id with the entered code and the login it was requested for.
     */
    data class ByOtp(
        val userAuthLogin: UserAuthLogin,
        val otpId: String,
        val code: String
    ) : AuthType()
}
