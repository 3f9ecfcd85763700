/*
 * Parcelable auth identifier: either a phone or a login, each carrying its raw string value.
 */
package ru.calvovel.android.auth.root

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AuthType : Parcelable {

    @Parcelize
    data class Phone(override val value: String) : AuthType()

    @Parcelize
    data class Login(override val value: String) : AuthType()

    /**
     * Callers can read the string without matching on the subtype.
     */
    abstract val value: String
}
