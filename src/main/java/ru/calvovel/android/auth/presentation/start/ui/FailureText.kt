/*
 * Maps each login-input failure to a string resource id for display, reusing the nested failure's
 * own mapping for the validation and network cases.
 */
package ru.calvovel.android.auth.presentation.start.ui

import androidx.annotation.StringRes
import ru.calvovel.android.auth.R
import ru.calvovel.android.authorization.models.failures.AuthInputLoginFailure
import ru.calvovel.android.authorization.presentation.attachMailStringRes
import ru.calvovel.android.authorization.presentation.stringRes

/**
 * TooManyRequests yields 0 rather than a resource id; with no else branch, any new failure subtype
 * must get its own case here.
 */
@get:StringRes
val AuthInputLoginFailure.stringRes: Int
    get() = when (this) {
        is AuthInputLoginFailure.Validation -> this.failure.stringRes
        is AuthInputLoginFailure.OnlyRegistrationByMail -> R.string.authorization_error_login_not_found
        is AuthInputLoginFailure.Network -> this.networkFailure.attachMailStringRes
        is AuthInputLoginFailure.TooManyRequests -> 0
    }
