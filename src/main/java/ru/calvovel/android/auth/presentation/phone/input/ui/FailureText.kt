/*
 * Maps each AuthInputPhoneFailure case to the annotated text shown for it, reading string
 * resources during composition.
 */
package ru.calvovel.android.auth.presentation.phone.input.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import ru.calvovel.android.authorization.models.failures.AuthInputPhoneFailure
import ru.calvovel.android.authorization.presentation.catpchaSkipped
import ru.calvovel.android.authorization.presentation.stringRes
import ru.calvovel.android.authorization.presentation.tooManyRequests
import ru.calvovel.android.design.compose.extensions.annotatedStringResource
import ru.calvovel.android.strings.R

@Composable
internal fun failureText(
    failure: AuthInputPhoneFailure
): AnnotatedString = when (failure) {
    is AuthInputPhoneFailure.Network -> annotatedStringResource(R.string.something_wrong)
    is AuthInputPhoneFailure.Validation -> annotatedStringResource(failure.failure.stringRes)
    is AuthInputPhoneFailure.UnsupportedOtpCountry -> {
        annotatedStringResource(
            id = if (failure.isPhoneAvailable) {
                R.string.authorization_error_wrong_region
            } else {
                R.string.authorization_cant_add_phone_because_region
            }
        )
    }

    is AuthInputPhoneFailure.TooManyRequests -> tooManyRequests(failure.retryAfter)
    is AuthInputPhoneFailure.CaptchaRequired -> AnnotatedString(catpchaSkipped())
}
