/*
 * Feeds InputAuthCodeLayout fixed sample data for a preview: a login-or-mail user, a timer state
 * that allows resending, and an auth validation failure. Only the code text and the loading flag
 * come from the caller.
 */
package ru.calvovel.android.authorization.presentation.code.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure
import ru.calvovel.android.authorization.models.failures.AuthVerifyOtpFailure
import ru.calvovel.android.authorization.presentation.code.TimerCodeState
import ru.calvovel.android.core.models.auth.UserAuthLogin

fun MailPreviewContent(
    codeState: MutableState<String>,
    callbacks: InputAuthCodeCallbacks,
    loading: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit {
    return {
        // The arguments are positional, so each value's meaning follows InputAuthCodeLayout's
        // parameter order. loading.value is read at composition, so toggling it recomposes the
        // layout.
        InputAuthCodeLayout(
            TimerCodeState.CanSendCodeAgain,
            codeState,
            UserAuthLogin.LoginOrMail(
                "qwerty"
            ),
            loading.value,
            false,
            true,
            true,
            AuthVerifyOtpFailure.Auth(
                AuthFailure.ValidationFailure,
            ),
            callbacks,
            true,
        )
    }
}
