/*
 * Maps each login-input failure to a string resource id for display.
 */
package ru.calvovel.android.auth.presentation.start.ui

import androidx.annotation.StringRes

import ru.calvovel.android.authorization.models.failures.AuthInputLoginFailure
import ru.calvovel.android.authorization.presentation.attachMailStringRes
import ru.calvovel.android.authorization.presentation.stringRes
import ru.calvovel.android.strings.R

/**
 * Validation and Network take their ids from the failures they wrap. TooManyRequests and
 * CaptchaRequired give 0, which Android never assigns to a resource, so those two need their text
 * from elsewhere.
 */
@get:StringRes
val AuthInputLoginFailure.stringRes: Int
    get() = when (this) {
        is AuthInputLoginFailure.OnlyRegistrationByMail -> R.string.authorization_error_login_not_found
        is AuthInputLoginFailure.Validation -> failure.stringRes
        is AuthInputLoginFailure.Network -> networkFailure.attachMailStringRes
        is AuthInputLoginFailure.TooManyRequests, is AuthInputLoginFailure.CaptchaRequired -> 0
    }
