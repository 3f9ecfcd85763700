/*
 * Feeds InputAuthCodeLayout sample data for a phone-login preview: a formatted Russian number with
 * country code 7 and its plain form, a timer state that allows resending, and an auth validation
 * failure. The code text and the loading flag come from the caller.
 */
package ru.calvovel.android.authorization.presentation.code.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure
import ru.calvovel.android.authorization.models.failures.AuthVerifyOtpFailure
import ru.calvovel.android.authorization.presentation.code.TimerCodeState
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.models.auth.UserPhoneNumber

fun PhonePreviewContent(
    codeState: MutableState<String>,
    callbacks: InputAuthCodeCallbacks,
    loading: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit {
    return {
        // Apart from the login type, this call differs from the mail preview only in its third
        // boolean, which is false here and true there.
        InputAuthCodeLayout(
            TimerCodeState.CanSendCodeAgain,
            codeState,
            UserAuthLogin.Phone(
                UserPhoneNumber(
                    "+7 921 234 56 78",
                    7,
                    "+79212345678",
                    "RU"
                )
            ),
            loading.value,
            false,
            true,
            false,
            AuthVerifyOtpFailure.Auth(
                AuthFailure.ValidationFailure,
            ),
            callbacks,
            true,
        )
    }
}
