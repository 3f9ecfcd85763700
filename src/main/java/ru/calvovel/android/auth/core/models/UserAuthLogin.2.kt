package ru.calvovel.android.auth.core.models

/**
 * Phone logins are reported in their formatted form, not as raw digits; the when must cover every
 * subtype.
 */
val UserAuthLogin.login: String
    get() {
        return when (this) {
            is UserAuthLogin.LoginOrMail -> this.login
            is UserAuthLogin.Phone -> this.phoneNumber.formatted
        }
    }
