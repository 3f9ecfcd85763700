/*
 * Maps an OTP-request failure to the text for a toast, resolving string resources during
 * composition, so it can only be called from composable code.
 */
package ru.calvovel.android.ralvano.presentation.confirm.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.authorization.domain.usecase.auth.AuthRequestOtpFailure
import ru.calvovel.android.authorization.presentation.getStringRes
import ru.calvovel.android.authorization.presentation.tooManyRequests
import ru.calvovel.android.strings.R

/**
 * The when has no else branch, so it must cover every failure case; CaptchaRequired returns null,
 * meaning no toast text, and TooManyRequests formats its retry delay.
 */
@Composable
fun toastFailureText(failure: AuthRequestOtpFailure): CharSequence? = when (failure) {
    is AuthRequestOtpFailure.Network -> stringResource(failure.networkFailure.getStringRes())
    is AuthRequestOtpFailure.TooManyRequests -> tooManyRequests(failure.retryAfter)
    is AuthRequestOtpFailure.CaptchaRequired -> null
    is AuthRequestOtpFailure.UnsupportedOtpCountry ->
        stringResource(R.string.authorization_error_wrong_region)
}
