/*
 * Models how a login was made, either as an automatic user or as one of several user authorization
 * kinds, each exposing a login string. Kinds keyed by phone or mail leave login empty and carry
 * their own identifier instead.
 */
package ru.calvovel.android.account.managers

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.core.models.auth.UserPhoneNumber

sealed class AuthLoginInfo {
    abstract val login: String

    data class AutoUser(
        override val login: String,
    ) : AuthLoginInfo()

    sealed class UserAuthorization : AuthLoginInfo() {

        data class LoginOrMail(
            override val login: String,
        ) : UserAuthorization() {
            /**
             * Shows the parent name in the text so that it reads UserAuthorization.LoginOrMail
             * rather than the default LoginOrMail.
             */
            override fun toString(): String = "UserAuthorization.LoginOrMail(login=$login)"
        }

        data class PhoneWithPassword(
            val phoneNumber: UserPhoneNumber,
        ) : UserAuthorization() {
            override val login = ""
        }

        data class OnetimeSid(
            override val login: String,
        ) : UserAuthorization()

        data class Socnet(
            val socNet: SocNet,
        ) : UserAuthorization() {
            /**
             * Login is derived from socNet, so data class equality and copies still depend only on
             * socNet.
             */
            override val login = socNet.name
        }

        data class Pin(
            override val login: String,
        ) : UserAuthorization()

        data class PhoneOtp(
            val phoneNumber: UserPhoneNumber,
        ) : UserAuthorization() {
            override val login = ""
        }

        data class MailOtp(
            val mail: String,
        ) : UserAuthorization() {
            override val login = ""
        }
    }
}
