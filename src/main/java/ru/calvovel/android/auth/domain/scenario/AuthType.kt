/*
 * Models the ways a user can authenticate as a closed set of variants: login with password, OTP
 * confirmation, phone with password, PIN, or a one-time session id.
 */
package ru.calvovel.android.auth.domain.scenario

import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.models.auth.removeSensitiveInfo

sealed class AuthType {

    data class ByLogin(val login: String, val password: String) : AuthType() {
        /**
         * Masks both login and password through removeSensitiveInfo; fields of variants without an
         * override print through the generated data class toString.
         */
        override fun toString(): String {
            return "ByLogin(login=${removeSensitiveInfo(login)}, password=${removeSensitiveInfo(password)})"
        }
    }

    data class ByOtp(val userAuthLogin: UserAuthLogin, val otpId: String, val code: String) : AuthType()

    data class ByPhone(val userPhoneNumber: UserPhoneNumber, val password: String) : AuthType() {
        /**
         * Only the password is masked here; the phone number prints through its own toString.
         */
        override fun toString(): String {
            return "ByPhone(userPhoneNumber=$userPhoneNumber, password=${removeSensitiveInfo(password)})"
        }
    }

    data class ByPin(val pin: String) : AuthType()

    data class ByOnetimeSid(val sid: String) : AuthType()
}
