/*
 * Models the ways a user can authenticate as a sealed hierarchy. Each subtype carries the one
 * credential that method needs, such as a login, phone number, PIN, social network or one-time
 * sid.
 */
package ru.calvovel.android.auth.core.models

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.models.auth.removeSensitiveInfo

sealed class AuthorizationCommonType {

    data class LoginOrMail(val login: String) : AuthorizationCommonType() {
        /**
         * The login is passed through removeSensitiveInfo before it is printed.
         */
        override fun toString() = "AuthorizationCommonType.LoginOrMail(login=${login.removeSensitiveInfo()})"
    }

    data class PasswordChange(val login: String) : AuthorizationCommonType()

    data class PhoneWithPassword(val phoneNumber: UserPhoneNumber) : AuthorizationCommonType()

    data class Otp(val userAuthLogin: UserAuthLogin) : AuthorizationCommonType()

    data class Pin(val pin: String) : AuthorizationCommonType()

    data class Socnet(val socNet: SocNet) : AuthorizationCommonType()

    data class OnetimeSid(val sid: String) : AuthorizationCommonType() {
        /**
         * The sid value is never printed; asterisks stand in its place.
         */
        override fun toString() = "OnetimeSid(sid=***)"
    }
}
