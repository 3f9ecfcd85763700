/*
 * Sealed set of ways login input can fail, so an exhaustive when covers the validation, mail-only
 * registration, rate-limit and network cases.
 */
package ru.calvovel.android.auth.core.models.failures

import ru.calvovel.android.auth.domain.usecase.LoginValidationFailure
import ru.calvovel.android.network.foundation.utils.NetworkFailure

sealed class AuthInputLoginFailure {
    data class Validation(val failure: LoginValidationFailure) : AuthInputLoginFailure()
    /**
     * The fixed toString gives a readable name instead of the default class-and-hash form.
     */
    object OnlyRegistrationByMail : AuthInputLoginFailure() {
        override fun toString(): String = "AuthInputLoginFailure.OnlyRegistrationByMail"
    }
    data class TooManyRequests(val retryAfter: Int?) : AuthInputLoginFailure()
    data class Network(val networkFailure: NetworkFailure) : AuthInputLoginFailure()
}
