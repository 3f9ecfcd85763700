package ru.calvovel.android.authorization.domain.usecase

/** Why an entered password was not accepted. */
sealed class PasswordValidationFailure {
    data object EmptyPassword : PasswordValidationFailure()
    data object PasswordTooShort : PasswordValidationFailure()
}
