/*
 * Represents what a user signs in with: either a login or email string, or a phone number. It is
 * Parcelable, so it can be passed between Android components.
 */
package ru.calvovel.android.auth.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.models.auth.removeSensitiveInfo

@Parcelize
sealed class UserAuthLogin : Parcelable {
    data class LoginOrMail(
        val login: String
    ): UserAuthLogin() {
        /**
         * The login goes through removeSensitiveInfo before it is printed.
         */
        override fun toString() = "LoginOrMail(login=${login.removeSensitiveInfo()})"
    }

    data class Phone(
        val phoneNumber: UserPhoneNumber
    ): UserAuthLogin()
}

/**
 * Reduces either subtype to one string. A phone login yields the number's formatted form.
 */
val UserAuthLogin.login: String
    get() {
        return when (this) {
            is UserAuthLogin.LoginOrMail -> this.login
            is UserAuthLogin.Phone -> this.phoneNumber.formatted
        }
    }
