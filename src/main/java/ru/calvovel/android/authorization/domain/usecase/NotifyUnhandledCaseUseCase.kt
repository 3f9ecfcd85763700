package ru.calvovel.android.authorization.domain.usecase

internal typealias NotifyUnhandledCaseUseCase = ru.calvovel.android.auth.domain.usecase.NotifyUnhandledCaseUseCase
