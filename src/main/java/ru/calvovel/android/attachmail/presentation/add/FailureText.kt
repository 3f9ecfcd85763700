/*
 * Turns each input-mail failure into display text for Compose, picking a string resource or a
 * formatted message per failure kind.
 */
package ru.calvovel.android.attachmail.presentation.add

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import ru.calvovel.android.attachmail.AttachUserMailState
import ru.calvovel.android.authorization.presentation.catpchaSkipped
import ru.calvovel.android.authorization.presentation.getAttachMailStringRes
import ru.calvovel.android.authorization.presentation.getStringRes
import ru.calvovel.android.authorization.presentation.tooManyRequests
import ru.calvovel.android.design.compose.extensions.annotatedStringResource
import ru.calvovel.android.strings.R

@Composable
internal fun failureText(failure: AttachUserMailState.InputMail.Failure): AnnotatedString {
    // The when is used as an expression with no else branch, so it must list every failure subtype
    // to compile.
    return when (failure) {
        is AttachUserMailState.InputMail.Failure.Validation -> {
            // Validation wraps a nested failure, and the text comes from that inner value's
            // resource.
            annotatedStringResource(failure.failure.getStringRes())
        }

        is AttachUserMailState.InputMail.Failure.Network -> {
            annotatedStringResource(failure.networkFailure.getAttachMailStringRes())
        }

        is AttachUserMailState.InputMail.Failure.MailIsNotAvailable -> {
            annotatedStringResource(R.string.authorization_mail_already_used)
        }

        is AttachUserMailState.InputMail.Failure.TooManyRequests -> {
            // Gets the same retryAfter value that the add-mail flow passes to the timer.
            tooManyRequests(failure.retryAfter)
        }

        is AttachUserMailState.InputMail.Failure.CaptchaRequired -> {
            // The captcha text arrives as a plain String and is wrapped to fit the return type.
            AnnotatedString(catpchaSkipped())
        }
    }
}
