/*
 * Lists the ways a user info refresh can fail, as a Parcelable sealed hierarchy so a failure can
 * travel in a Bundle. Three cases are singletons; UnknownError carries the error code and message.
 */
package ru.calvovel.android.checkout.core.domain.usecase.user

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
sealed class RefreshUserInfoFailure : Parcelable {
    /**
     * The three objects override toString so logs show a readable name instead of the default
     * class name with hash.
     */
    object NetworkUnavailable : RefreshUserInfoFailure() {
        override fun toString(): String = "RefreshUserInfoFailure.NetworkUnavailable"
    }
    object UserNotAuthorized : RefreshUserInfoFailure() {
        override fun toString(): String = "RefreshUserInfoFailure.UserNotAuthorized"
    }
    object WrongRequestParams : RefreshUserInfoFailure() {
        override fun toString(): String = "RefreshUserInfoFailure.WrongRequestParams"
    }
    data class UnknownError(
        val errorCode: Int,
        val errorMessage: String
    ) : RefreshUserInfoFailure()
}
