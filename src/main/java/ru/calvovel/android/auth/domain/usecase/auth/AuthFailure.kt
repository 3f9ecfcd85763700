/*
 * Failure outcomes of a sign-in attempt: a wrapped network failure, a rejected request, or wrong
 * credentials.
 */
package ru.calvovel.android.auth.domain.usecase.auth

import ru.calvovel.android.network.intersection.CommonNetworkFailure

sealed class AuthFailure {
    data class RequestFailure(
        val networkFailure: CommonNetworkFailure
    ) : AuthFailure()

    object ValidationFailure : AuthFailure() {
        /**
         * Plain objects lack a data class toString, so a readable one is given here.
         */
        override fun toString(): String = "AuthFailure.ValidationFailure"
    }

    object WrongAuthData : AuthFailure() {
        override fun toString(): String = "AuthFailure.WrongAuthData"
    }
}
