package ru.calvovel.android.auth.domain.usecase

typealias LoginValidationFailure = ru.calvovel.android.authorization.domain.usecase.LoginValidationFailure
