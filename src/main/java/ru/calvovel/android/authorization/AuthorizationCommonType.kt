/*
 * A sealed set of ways to authorize. Each variant carries the one value its path needs: a login, a
 * one-time sid, a social network, an auth login, a phone number or a pin. Code that handles them
 * can branch with an exhaustive when.
 */
package ru.calvovel.android.authorization

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.models.auth.removeSensitiveInfo

sealed class AuthorizationCommonType {
    data class LoginOrMail(val login: String) : AuthorizationCommonType() {
        override fun toString(): String {
            // Overrides the generated toString so the login passes through removeSensitiveInfo
            // before it is printed.
            return "AuthorizationCommonType.LoginOrMail(login=${login.removeSensitiveInfo()})"
        }
    }

    /**
     * The sid is a usable credential, so toString masks it.
     */
    data class OnetimeSid(val sid: String) : AuthorizationCommonType() {
        override fun toString() = "OnetimeSid(sid=***)"
    }

    data class Socnet(val socNet: SocNet) : AuthorizationCommonType()

    data class Otp(val userAuthLogin: UserAuthLogin) : AuthorizationCommonType()

    data class PhoneWithPassword(val phoneNumber: UserPhoneNumber) : AuthorizationCommonType()

    data class ChangePassword(val userAuthLogin: UserAuthLogin) : AuthorizationCommonType()

    data class Pin(val pin: String) : AuthorizationCommonType()
}
