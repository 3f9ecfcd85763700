/*
 * Turns a phone input failure into display text inside a composable, picking a string resource or
 * a text helper for each failure kind. The when is used as a returned expression with no else, so
 * a new Failure subtype fails to compile until it gets a branch here.
 */
package ru.calvovel.android.ralvano.presentation.add.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

import ru.calvovel.android.ralvano.AttachUserPhoneState
import ru.calvovel.android.authorization.presentation.catpchaSkipped
import ru.calvovel.android.authorization.presentation.getStringRes
import ru.calvovel.android.authorization.presentation.tooManyRequests
import ru.calvovel.android.design.compose.extensions.annotatedStringResource

@Composable
fun failureText(failure: AttachUserPhoneState.InputPhoneNumber.Failure): AnnotatedString {
    return when (failure) {
        is AttachUserPhoneState.InputPhoneNumber.Failure.Validation -> {
            // Validation and network failures wrap a nested failure that supplies its own resource
            // id through getStringRes.
            annotatedStringResource(failure.failure.getStringRes())
        }

        is AttachUserPhoneState.InputPhoneNumber.Failure.Network -> {
            annotatedStringResource(failure.networkFailure.getStringRes())
        }

        AttachUserPhoneState.InputPhoneNumber.Failure.PhoneIsNotAvailable -> {
            annotatedStringResource(ru.calvovel.android.strings.R.string.authorization_phone_already_used)
        }

        is AttachUserPhoneState.InputPhoneNumber.Failure.TooManyRequests -> {
            // The message takes retryAfter, so its text follows the wait carried by this failure.
            tooManyRequests(failure.retryAfter)
        }

        AttachUserPhoneState.InputPhoneNumber.Failure.CaptchaRequired -> {
            // catpchaSkipped yields a plain String, so it is wrapped with no styling.
            AnnotatedString(text = catpchaSkipped())
        }

        AttachUserPhoneState.InputPhoneNumber.Failure.WrongRegion -> {
            annotatedStringResource(ru.calvovel.android.strings.R.string.authorization_cant_add_phone_because_region)
        }
    }
}
