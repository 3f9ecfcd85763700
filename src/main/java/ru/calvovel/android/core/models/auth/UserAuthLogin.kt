/*
 * Models what a user signs in with, either a login or mail string or a phone number, and reads
 * both as one string.
 */
package ru.calvovel.android.core.models.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class UserAuthLogin : Parcelable {

    @Parcelize
    data class LoginOrMail(val login: String) : UserAuthLogin() {
        /**
         * The login goes through removeSensitiveInfo rather than printing raw.
         */
        override fun toString(): String {
            return "LoginOrMail(login=${removeSensitiveInfo(login)})"
        }
    }

    @Parcelize
    data class Phone(val phoneNumber: UserPhoneNumber) : UserAuthLogin() {
        override fun toString(): String {
            return "Phone(phoneNumber=$phoneNumber)"
        }
    }
}

/**
 * A phone yields its formatted form; the sealed class makes else unnecessary.
 */
val UserAuthLogin.login: String
    get() = when (this) {
        is UserAuthLogin.LoginOrMail -> this.login
        is UserAuthLogin.Phone -> this.phoneNumber.formatted
    }
