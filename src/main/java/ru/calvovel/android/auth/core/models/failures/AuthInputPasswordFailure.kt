/*
 * A password input failure is either a validation result or an authentication failure, each
 * wrapped as inner so a when can branch on it.
 */
package ru.calvovel.android.auth.core.models.failures

import ru.calvovel.android.auth.domain.usecase.PasswordValidationFailure
import ru.calvovel.android.auth.domain.usecase.auth.AuthFailure

sealed class AuthInputPasswordFailure {
    data class Validation(val inner: PasswordValidationFailure) : AuthInputPasswordFailure()
    data class Auth(val inner: AuthFailure) : AuthInputPasswordFailure()
}
