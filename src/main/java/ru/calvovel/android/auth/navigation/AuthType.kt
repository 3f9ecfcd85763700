/*
 * Parcelable sign-in identifier: either a phone number or a login, each stored as its value
 * string.
 */
package ru.calvovel.android.auth.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class AuthType : Parcelable {
    abstract val value: String

    @Parcelize
    data class Phone (override val value: String) : AuthType()

    @Parcelize
    data class Login (override val value: String) : AuthType()
}
