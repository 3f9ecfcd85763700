package ru.calvovel.android.authorization.domain.usecase

/** Why an entered phone number was not accepted. */
sealed class PhoneValidationFailure {
    data object EmptyPhone : PhoneValidationFailure()
    data object WrongPhone : PhoneValidationFailure()
}
