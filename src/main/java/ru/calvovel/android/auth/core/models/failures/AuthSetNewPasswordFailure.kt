/*
 * Sealed set of failures for setting a new password: a validation result, the DifferentPasswords
 * case, or a wrapped authentication failure.
 */
package ru.calvovel.android.auth.core.models.failures

import ru.calvovel.android.auth.domain.usecase.PasswordValidationFailure
import ru.calvovel.android.auth.domain.usecase.auth.AuthFailure

sealed class AuthSetNewPasswordFailure {
    data class Validation(val failure: PasswordValidationFailure) : AuthSetNewPasswordFailure()
    /**
     * A singleton with no payload, so when branches match it directly.
     */
    object DifferentPasswords : AuthSetNewPasswordFailure()
    data class Auth(val failure: AuthFailure) : AuthSetNewPasswordFailure()
}
