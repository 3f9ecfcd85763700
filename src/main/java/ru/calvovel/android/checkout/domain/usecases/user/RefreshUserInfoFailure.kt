/*
 * Lists the ways a user info refresh can fail, as a sealed Parcelable whose parceling is generated
 * by Parcelize. Being sealed lets a when expression over it, such as stringRes, skip an else
 * branch.
 */
package ru.calvovel.android.checkout.domain.usecases.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class RefreshUserInfoFailure : Parcelable {
    object NetworkUnavailable : RefreshUserInfoFailure() {
        override fun toString(): String = "RefreshUserInfoFailure.NetworkUnavailable"
    }

    object WrongRequestParams : RefreshUserInfoFailure() {
        override fun toString(): String = "RefreshUserInfoFailure.WrongRequestParams"
    }

    object UserNotAuthorized : RefreshUserInfoFailure() {
        override fun toString(): String = "RefreshUserInfoFailure.UserNotAuthorized"
    }

    /**
     * Carries the HTTP code and message for any status without its own case; as a data class it
     * gets a generated toString, unlike the objects above.
     */
    data class UnknownError(
        val errorCode: Int,
        val errorMessage: String
    ) : RefreshUserInfoFailure()
}
