package ru.calvovel.android.auth.domain.usecase

typealias PhoneValidationFailure = ru.calvovel.android.authorization.domain.usecase.PhoneValidationFailure
