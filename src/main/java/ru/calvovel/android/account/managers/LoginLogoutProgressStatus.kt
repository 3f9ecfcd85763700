/*
 * Describes the account operation in progress and its login: automatic sign-in, logout, or one of
 * several user authorization methods. Each case exposes a login string, and the sealed hierarchy
 * lets a `when` handle every case exhaustively.
 */
package ru.calvovel.android.account.managers

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.core.models.auth.UserPhoneNumber

sealed class LoginLogoutProgressStatus {
    abstract val login: String

    data class AutoUser(override val login: String) : LoginLogoutProgressStatus()
    data class Logout(override val login: String) : LoginLogoutProgressStatus()

    sealed class UserAuthorization : LoginLogoutProgressStatus() {
        data class LoginOrMail(override val login: String) : UserAuthorization() {
            /**
             * Keeps the data class format but adds the parent name, e.g.
             * UserAuthorization.LoginOrMail(login=abc) instead of LoginOrMail(login=abc).
             */
            override fun toString(): String = "UserAuthorization.LoginOrMail(login=$login)"
        }
        data class OnetimeSid(override val login: String) : UserAuthorization()
        data class Pin(override val login: String) : UserAuthorization()
        data class Socnet(val socNet: SocNet) : UserAuthorization() {
            /**
             * Login is the enum-style name of the social network, not a user identifier.
             */
            override val login: String = socNet.name
        }
        data class PhoneOtp(val phoneNumber: UserPhoneNumber) : UserAuthorization() {
            /**
             * The OTP and phone-with-password cases report an empty login; their identifier lives
             * in their own field.
             */
            override val login: String = ""
        }
        data class MailOtp(val mail: String) : UserAuthorization() {
            override val login: String = ""
        }
        data class PhoneWithPassword(val phoneNumber: UserPhoneNumber) : UserAuthorization() {
            override val login: String = ""
        }
    }
}
