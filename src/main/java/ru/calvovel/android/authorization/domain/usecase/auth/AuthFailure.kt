/*
 * Sealed set of outcomes an auth attempt can fail with. The two request-related cases keep the
 * underlying NetworkFailure, and the others carry nothing.
 */
package ru.calvovel.android.authorization.domain.usecase.auth

import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * Failure type from auth process
 */
sealed class AuthFailure {

    /**
     * A fixed toString gives log output a readable, qualified name.
     */
    object WrongAuthData : AuthFailure() {
        override fun toString(): String = "AuthFailure.WrongAuthData"
    }

    data class RequestFailure(
        val networkFailure: NetworkFailure,
    ) : AuthFailure()

    data class ServerForbiddenError(
        val networkFailure: NetworkFailure,
    ) : AuthFailure()

    object ValidationFailure : AuthFailure() {
        override fun toString(): String = "AuthFailure.ValidationFailure"
    }
}
