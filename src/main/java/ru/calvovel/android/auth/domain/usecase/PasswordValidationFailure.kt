package ru.calvovel.android.auth.domain.usecase

typealias PasswordValidationFailure = ru.calvovel.android.authorization.domain.usecase.PasswordValidationFailure
