/*
 * Builds the screen where the user enters a one-time code, plus two previews of it.
 * InputAuthCodeLayout keeps no state of its own. The caller passes in the timer state, the code
 * text, the loading and checkbox flags, the current failure and a callbacks bundle, and every user
 * action goes back out through those callbacks. The message under the title depends on whether the
 * login is a phone number or a login/mail. Verification failures are shown either inline under the
 * code field or through ShowToastEffect.
 */
package ru.calvovel.android.auth.presentation.code.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.auth.R
import ru.calvovel.android.auth.core.agreementText
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.auth.core.models.failures.AuthVerifyOtpFailure
import ru.calvovel.android.auth.domain.usecase.auth.AuthFailure
import ru.calvovel.android.auth.presentation.compose.AuthLayout
import ru.calvovel.android.auth.presentation.fromHtml
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.design.compose.ShowToastEffect
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LitresCheckbox
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.toAnnotatedString
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Lays out a top-aligned column: title, message, code field with an optional spinner, failure
 * handling, resend timer, and an optional agreement row.
 */
@Composable
fun InputAuthCodeLayout(
    timerState: TimerCodeState,
    codeState: State<String>,
    userAuthLogin: UserAuthLogin,
    isLoading: Boolean,
    isChecked: Boolean,
    showAgreement: Boolean,
    failure: AuthVerifyOtpFailure?,
    callbacks: InputAuthCodeCallbacks
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = stringResource(id = R.string.authorization_enter_code),
            style = LitresTextStyles.title1,
            color = MaterialTheme.colorScheme.contentPrimary,
        )
        LitresSpacer(height = 24.dp)
        // The when covers both UserAuthLogin cases. The phone case puts phoneNumber.formatted into
        // the string, so the phone preview shows "+7 921 234 56 78"; the mail case puts in the raw
        // login, for example "qwerty".
        val text = when (userAuthLogin) {
            is UserAuthLogin.Phone -> stringResource(id = R.string.authorization_we_send_sms_code,
                userAuthLogin.phoneNumber.formatted)
            is UserAuthLogin.LoginOrMail -> stringResource(id = R.string.authorization_we_sent_email_code,
                userAuthLogin.login)
        }

        // Keyed on text, so the HTML is parsed into an AnnotatedString again only when the message
        // string changes, not on every recomposition.
        val preparedText = remember(text) {
            text.fromHtml().toAnnotatedString()
        }

        Text(
            text = preparedText,
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.contentPrimary,
        )
        LitresSpacer(height = 24.dp)
        // AuthCode and the spinner share one centered Box, so while loading the spinner is drawn
        // over the field instead of pushing content down.
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // The field is disabled while isLoading is true, so the code cannot be edited during
            // verification. Edits are only reported through onCodeChanged; the shown value comes
            // back from codeState.
            AuthCode(
                value = codeState.value,
                onCodeChanged = callbacks.onCodeChanged,
                enabled = !isLoading
            )
            if (isLoading) {
                LitresSpinner(
                    size = SpinnerSize.M
                )
            }
        }

        // Wrong auth data is shown under the code field, any other failure as a toast
        val authFailure = (failure as? AuthVerifyOtpFailure.Auth)?.failure
        // The else branch also runs when failure is null or is not AuthVerifyOtpFailure.Auth. In
        // that case ShowToastEffect receives null and the failureText lambda returns null.
        if (authFailure is AuthFailure.WrongAuthData) {
            LitresSpacer(8.dp)
            Text(
                text = stringResource(id = authFailure.getStringRes()),
                style = LitresTextStyles.capture,
                color = MaterialTheme.colorScheme.error
            )
        } else {
            // The lambda reads failure again through failure?.let, so failureText is only called
            // with a non-null failure.
            ShowToastEffect(failure = failure, failureText = { failure?.let { failureText(it) } })
        }

        LitresSpacer(height = 24.dp)

        // The resend timer gets its own state and the nested timerCallbacks, so resend clicks
        // never pass through this composable's other callbacks.
        TimerCodeLayout(timerState, callbacks.timerCallbacks)

        LitresSpacer(height = 24.dp)
        if (showAgreement) {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // The checkbox only shows isChecked and reports toggles. It stays unchanged until
                // the caller updates isChecked, which the previews never do.
                LitresCheckbox(
                    modifier = Modifier.testTag("AUTH_CREATE_PROFILE_LAYOUT_LITRES_CHECKBOX_TAG"),
                    checked = isChecked, onCheckedChange = callbacks.onCheckedChange
                )

                LitresSpacer(width = 12.dp)
                val agreement = agreementText()
                // onClick ignores the tapped character offset, so a tap anywhere in the agreement
                // text calls onTermsClick.
                ClickableText(
                    text = agreement,
                    modifier = Modifier.align(Alignment.Bottom),
                    style =  LitresTextStyles.bodyM.copy(color = MaterialTheme.colorScheme.contentPrimary),
                    onClick = { callbacks.onTermsClick() }
                )
            }
        }

        // The weighted spacer takes up whatever height the Column has left below the content.
        Spacer(Modifier.weight(1f))
    }
}

/**
 * Mail preview. Callbacks are remembered so their lambdas keep pointing at the same remembered
 * state objects. A resend click sets loading to true, which disables the field and shows the
 * spinner, and nothing resets it. ValidationFailure is not WrongAuthData, so it takes the toast
 * path instead of inline text.
 */
@Preview(showBackground = true)
@Composable
fun InputAuthCodeLayoutMailPreview() {
    val codeState = remember { mutableStateOf("") }
    val isLoadingState = remember { mutableStateOf(false) }
    val callbacks = remember {
        InputAuthCodeCallbacks(
            onTermsClick = {},
            timerCallbacks = TimerCodeCallbacks(
                onInputCodeAgainClick = {
                    isLoadingState.value = true
                },
                onClearFailure = {}
            ),
            onCheckedChange = {},
            onCodeChanged = {
                codeState.value = it
            }
        )
    }
    AuthLayout({}, {}) {
        InputAuthCodeLayout(
            timerState = TimerCodeState.CanSendCodeAgain,
            codeState = codeState,
            userAuthLogin = UserAuthLogin.LoginOrMail("qwerty"),
            isLoading = isLoadingState.value,
            isChecked = false,
            showAgreement = true,
            failure = AuthVerifyOtpFailure.Auth(AuthFailure.ValidationFailure),
            callbacks = callbacks
        )
    }
}

/**
 * Phone preview. It matches the mail preview except that the login is a UserAuthLogin.Phone, so
 * the message uses the SMS string with the formatted number.
 */
@Preview(showBackground = true)
@Composable
fun InputAuthCodeLayoutPhonePreview() {
    val codeState = remember { mutableStateOf("") }
    val isLoadingState = remember { mutableStateOf(false) }
    val callbacks = remember {
        InputAuthCodeCallbacks(
            onTermsClick = {},
            timerCallbacks = TimerCodeCallbacks(
                onInputCodeAgainClick = {
                    isLoadingState.value = true
                },
                onClearFailure = {}
            ),
            onCheckedChange = {},
            onCodeChanged = {
                codeState.value = it
            }
        )
    }
    AuthLayout({}, {}) {
        InputAuthCodeLayout(
            timerState = TimerCodeState.CanSendCodeAgain,
            codeState = codeState,
            userAuthLogin = UserAuthLogin.Phone(UserPhoneNumber("+7 921 234 56 78", 7, "+79212345678", "RU")),
            isLoading = isLoadingState.value,
            isChecked = false,
            showAgreement = true,
            failure = AuthVerifyOtpFailure.Auth(AuthFailure.ValidationFailure),
            callbacks = callbacks
        )
    }
}
