package ru.calvovel.android.authorization.domain.usecase

typealias AuthSecondsLeftUseCase = ru.calvovel.android.auth.domain.usecase.AuthSecondsLeftUseCase
