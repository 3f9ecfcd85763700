package ru.calvovel.android.authorization.domain.usecase

/** Why an entered login or e-mail was not accepted. */
sealed class LoginValidationFailure {
    data object EmptyLogin : LoginValidationFailure()
    data object WrongEmail : LoginValidationFailure()
}
