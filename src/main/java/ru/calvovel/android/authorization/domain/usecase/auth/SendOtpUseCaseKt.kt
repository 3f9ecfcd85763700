package ru.calvovel.android.authorization.domain.usecase.auth

/** 1 минута. */
internal const val NEW_OTP_TIMEOUT_SECONDS: Int = 60
