/*
 * Defines a closed set of authentication states that can be saved with kotlinx.serialization or
 * passed through Android Parcels. Every variant is a singleton object except LoginByPhone, which
 * carries a phone number and a country code.
 */
package ru.calvovel.android.core.models.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Each variant repeats both annotations, because every concrete subtype must itself be
 * serializable and parcelable.
 */
@Serializable
@Parcelize
sealed interface AuthDefaultState : Parcelable {

    @Serializable
    @Parcelize
    data object Password: AuthDefaultState

    @Serializable
    @Parcelize
    data object SocNet: AuthDefaultState

    @Serializable
    @Parcelize
    data object Login: AuthDefaultState

    @Serializable
    @Parcelize
    data object PasswordForgot: AuthDefaultState

    @Serializable
    @Parcelize
    data object ChangePassword: AuthDefaultState

    @Serializable
    @Parcelize
    data object SetPasswordAfterMailAttached : AuthDefaultState

    @Serializable
    @Parcelize
    data object ChangePasswordByMail: AuthDefaultState

    /**
     * The number is held as a Long, with the country code kept separately as text.
     */
    @Serializable
    @Parcelize
    data class LoginByPhone(val phoneNumber: Long, val countryCode: String): AuthDefaultState
}
