/*
 * Closed set of login-step failures; because the class is sealed, a when over it can cover every
 * case without an else branch.
 */
package ru.calvovel.android.authorization.models.failures

import ru.calvovel.android.authorization.domain.usecase.LoginValidationFailure
import ru.calvovel.android.network.foundation.utils.NetworkFailure

sealed class AuthInputLoginFailure {
    data class Network(val networkFailure: NetworkFailure) : AuthInputLoginFailure()
    data class Validation(val failure: LoginValidationFailure) : AuthInputLoginFailure()
    data object CaptchaRequired : AuthInputLoginFailure()
    /**
     * retryAfter may be null, so callers must handle a missing wait time.
     */
    data class TooManyRequests(val retryAfter: Int?) : AuthInputLoginFailure()
    object OnlyRegistrationByMail : AuthInputLoginFailure() {
        /**
         * OnlyRegistrationByMail is a plain object, not a data object, so its toString is written
         * out by hand.
         */
        override fun toString(): String = "AuthInputLoginFailure.OnlyRegistrationByMail"
    }
}
