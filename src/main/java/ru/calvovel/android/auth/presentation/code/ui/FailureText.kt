/*
 * Turns a failed code verification into user-facing text. It also maps each domain auth failure to
 * a string resource id. The composable branches first on whether verification or the code request
 * failed, then on the concrete cause. The AuthFailure mapping below delegates network causes to
 * their own resource lookup.
 */
package ru.calvovel.android.auth.presentation.code.ui

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.calvovel.android.auth.R
import ru.calvovel.android.auth.core.models.failures.AuthVerifyOtpFailure
import ru.calvovel.android.auth.domain.usecase.auth.AuthFailure
import ru.calvovel.android.auth.domain.usecase.auth.AuthRequestOtpFailure
import ru.calvovel.android.authorization.presentation.getStringRes
import ru.calvovel.android.authorization.presentation.stringRes
import ru.calvovel.android.auth.presentation.tooManyRequests

/**
 * Must run in composition because stringResource and tooManyRequests are called here.
 */
@Composable
internal fun failureText(failure: AuthVerifyOtpFailure): CharSequence {
    // There is no else branch, so a new failure subtype breaks compilation here until it gets its
    // own text.
    return when (failure) {
        is AuthVerifyOtpFailure.Auth ->
            stringResource(id = failure.failure.stringRes)

        is AuthVerifyOtpFailure.Request -> {
            // Rate limiting is the only case that builds text from data, the retry delay, instead
            // of a fixed resource.
            when (val requestFailure = failure.failure) {
                is AuthRequestOtpFailure.Network ->
                    stringResource(id = requestFailure.networkFailure.stringRes)

                is AuthRequestOtpFailure.TooManyRequests ->
                    tooManyRequests(requestFailure.retryAfter)

                is AuthRequestOtpFailure.UnsupportedOtpCountry ->
                    stringResource(id = R.string.authorization_error_wrong_region)
            }
        }
    }
}

/**
 * Only request failures defer to their nested network failure. The other two cases map to fixed
 * strings.
 */
val AuthFailure.stringRes: Int
    /**
     * Marks the returned Int as a string resource id so it can be checked where it is used.
     */
    @StringRes
    get() = when (this) {
        is AuthFailure.RequestFailure -> networkFailure.getStringRes()
        // Validation failures and wrong auth data are singletons, so they are matched by equality
        // rather than by type.
        AuthFailure.ValidationFailure -> R.string.authorization_error_wrong_login_or_password
        AuthFailure.WrongAuthData -> R.string.authorization_wrong_code
    }
