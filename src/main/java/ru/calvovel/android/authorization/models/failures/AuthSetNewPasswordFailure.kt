/*
 * Sealed failures for setting a new password: two cases wrap an inner cause, while the four data
 * objects carry nothing and each compares equal only to itself.
 */
package ru.calvovel.android.authorization.models.failures

import ru.calvovel.android.authorization.domain.usecase.PasswordValidationFailure
import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure

sealed class AuthSetNewPasswordFailure {
    data class Auth(val failure: AuthFailure) : AuthSetNewPasswordFailure()
    data object BadConnection: AuthSetNewPasswordFailure()
    data class Validation(val failure: PasswordValidationFailure) : AuthSetNewPasswordFailure()
    data object WrongEmail: AuthSetNewPasswordFailure ()
    data object TooBigPassword: AuthSetNewPasswordFailure ()
    data object DifferentPasswords: AuthSetNewPasswordFailure ()
}
