/*
 * Sealed failures for the password step: Auth wraps an authentication error, and Validation wraps
 * a password-check failure.
 */
package ru.calvovel.android.authorization.models.failures

import ru.calvovel.android.authorization.domain.usecase.PasswordValidationFailure
import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure

sealed class AuthInputPasswordFailure {
    data class Auth(val inner: AuthFailure) : AuthInputPasswordFailure()
    data class Validation(val inner: PasswordValidationFailure) : AuthInputPasswordFailure()
}
