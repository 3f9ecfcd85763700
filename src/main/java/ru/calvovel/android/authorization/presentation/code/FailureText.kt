/*
 * Maps authorization failures to user-facing text. toastFailureText turns an OTP verification
 * failure into annotated toast text or null. authCodeStringRes picks a string resource for an
 * AuthFailure shown on the code screen.
 */
package ru.calvovel.android.authorization.presentation.code

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure
import ru.calvovel.android.authorization.domain.usecase.auth.AuthRequestOtpFailure
import ru.calvovel.android.authorization.models.failures.AuthVerifyOtpFailure
import ru.calvovel.android.authorization.presentation.stringRes
import ru.calvovel.android.authorization.presentation.tooManyRequests
import ru.calvovel.android.design.compose.extensions.annotatedStringResource
import ru.calvovel.android.strings.R

/**
 * Composable because resources are resolved here. A captcha requirement yields null, so callers
 * must treat null as showing no toast text.
 */
@Composable
fun toastFailureText(failure: AuthVerifyOtpFailure): AnnotatedString? {
    // Auth failures reuse the wrapped failure's stringRes, while request failures are split by
    // kind, and the too-many-requests text depends on retryAfter.
    return when (failure) {
        is AuthVerifyOtpFailure.Auth -> failure.failure.stringRes.annotatedStringResource()
        is AuthVerifyOtpFailure.Request -> when (val error = failure.failure) {
            is AuthRequestOtpFailure.CaptchaRequired -> null
            is AuthRequestOtpFailure.Network -> error.networkFailure.stringRes.annotatedStringResource()
            is AuthRequestOtpFailure.TooManyRequests -> tooManyRequests(error.retryAfter)
            is AuthRequestOtpFailure.UnsupportedOtpCountry -> R.string.authorization_error_wrong_region.annotatedStringResource()
        }
    }
}

/**
 * The when is exhaustive over AuthFailure, so a new subtype fails to compile until it is mapped
 * here; request failures take their network failure's string.
 */
@get:StringRes
val AuthFailure.authCodeStringRes: Int
    get() = when (this) {
        is AuthFailure.RequestFailure -> networkFailure.stringRes
        is AuthFailure.WrongAuthData -> R.string.authorization_wrong_code
        is AuthFailure.ServerForbiddenError -> R.string.server_forbidden_error
        is AuthFailure.ValidationFailure -> R.string.authorization_error_wrong_login_or_password
    }
