/*
 * Models the last sign-in method as a closed set of variants (login or email, phone number, or
 * social network), each carrying a timestamp.
 */
package ru.calvovel.android.lastlogin.domain.model

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.core.models.auth.UserPhoneNumber

sealed interface LastAuthoriseType {
    val timestamp: Long
    data class LoginOrEmail(val login: String, override val timestamp: Long) : LastAuthoriseType
    data class PhoneAuthorise(val userPhoneNumber: UserPhoneNumber, override val timestamp: Long) : LastAuthoriseType
    data class SocNetAuthorise(val socNet: SocNet, override val timestamp: Long) : LastAuthoriseType
}
