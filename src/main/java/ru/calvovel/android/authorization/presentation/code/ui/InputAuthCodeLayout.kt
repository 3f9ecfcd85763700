/*
 * Renders the screen where the user types a one-time authorization code. It shows a title, a
 * message naming the mail login or phone the code went to, the code input with a spinner on top,
 * failure feedback, the resend timer, and an optional agreement checkbox, email-edit link and
 * alternate-confirmation button. Every value comes in as a parameter and every user action goes
 * out through InputAuthCodeCallbacks, so the layout keeps no state except one remembered parsed
 * message. The two previews wire local mutable state into the callbacks to show the mail and phone
 * variants.
 */
package ru.calvovel.android.authorization.presentation.code.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure
import ru.calvovel.android.authorization.models.failures.AuthVerifyOtpFailure
import ru.calvovel.android.authorization.presentation.fromHtml
import ru.calvovel.android.authorization.presentation.code.authCodeStringRes
import ru.calvovel.android.authorization.presentation.code.toastFailureText
import ru.calvovel.android.authorization.presentation.code.TimerCodeCallbacks
import ru.calvovel.android.authorization.presentation.code.TimerCodeLayout
import ru.calvovel.android.authorization.presentation.code.TimerCodeState
import ru.calvovel.android.authorization.presentation.root.AuthLayout
import ru.calvovel.android.authorization.presentation.root.agreementText
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.design.compose.ShowToastEffect
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresCheckbox
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.toAnnotatedString
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * The code is read from codeState.value inside this function, so each code change recomposes this
 * layout; every other input is a plain value that the caller must supply again to change it.
 */
@Suppress("LongMethod")
@Composable
fun InputAuthCodeLayout(
    timerState: TimerCodeState,
    codeState: State<String?>,
    userAuthLogin: UserAuthLogin,
    isLoading: Boolean,
    isChecked: Boolean,
    showCheckbox: Boolean,
    showConfirmationChoice: Boolean,
    failure: AuthVerifyOtpFailure?,
    callbacks: InputAuthCodeCallbacks,
    showNoAccessToEmail: Boolean
) {
    // The root test tag lets UI tests find this screen; the title below has its own tag for the
    // same purpose.
    Column(
        modifier = Modifier.testTag("INPUT_AUTH_CODE_LAYOUT_ROOT_TAG"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val title = stringResource(id = R.string.authorization_enter_code)
        val textSpacer = 24.dp
        val titleTag = "INPUT_AUTH_CODE_LAYOUT_TITLE_TEXT"
        Text(
            modifier = Modifier.testTag(titleTag),
            text = title,
            style = LitresTextStyles.title1,
            color = MaterialTheme.colorScheme.contentPrimary
        )
        LitresSpacer(size = textSpacer)
        // This when is used as a value with no else branch, so its two branches cover every
        // UserAuthLogin subtype, and a new subtype needs a branch here before it compiles.
        val text = when (userAuthLogin) {
            is UserAuthLogin.LoginOrMail -> {
                stringResource(R.string.authorization_we_sent_email_code, userAuthLogin.login)
            }

            is UserAuthLogin.Phone -> {
                stringResource(
                    R.string.authorization_we_send_sms_code,
                    userAuthLogin.phoneNumber.formatted
                )
            }
        }
        // Keyed on text, the HTML is parsed again only when the formatted message changes, for
        // example for a different login; otherwise the same AnnotatedString is reused on every
        // recomposition.
        val content = remember(text) { text.fromHtml().toAnnotatedString() }

        Text(
            text = content,
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.contentPrimary
        )
        LitresSpacer(size = textSpacer)
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // A null code is shown as empty input, and the input is disabled while loading so the
            // code cannot change during verification.
            AuthCode(
                code = codeState.value.orEmpty(),
                isEnabled = !isLoading,
                onCodeChanged = callbacks.onCodeChanged
            )
            // Because a Box stacks its children, the spinner is drawn centered over the code input
            // rather than below it.
            if (isLoading) {
                LitresSpinner(
                    size = SpinnerSize.M
                )
            }
        }
        // Only a wrong-code auth failure is shown inline under the input; the smart cast of
        // failure.failure to AuthFailure.WrongAuthData lets authCodeStringRes be read on it
        // here.
        if (failure != null && failure is AuthVerifyOtpFailure.Auth && failure.failure is AuthFailure.WrongAuthData) {
            LitresSpacer(8.dp)
            Text(
                text = stringResource(id = failure.failure.authCodeStringRes),
                color = MaterialTheme.colorScheme.error,
                style = LitresTextStyles.capture
            )
        } else {
            // This branch covers every other case, including no failure at all: the text lambda
            // yields null when failure is null, and a WrongAuthData failure never gets here
            // because the branch above takes it.
            ShowToastEffect(showToast = failure) { failure?.let { toastFailureText(it) } }
        }
        LitresSpacer(size = textSpacer)
        // The timer state and its callbacks pass straight through, so resending a code is handled
        // entirely by TimerCodeLayout and the caller.
        TimerCodeLayout(
            state = timerState,
            callbacks = callbacks.timerCallbacks
        )
        LitresSpacer(size = textSpacer)
        // The checkbox holds no state of its own: isChecked comes from the caller and each toggle
        // is only reported through onCheckedChange, so it changes on screen only after the caller
        // passes a new value.
        if (showCheckbox) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.Top
            ) {
                LitresCheckbox(
                    modifier = Modifier.testTag("AUTH_CREATE_PROFILE_LAYOUT_CHECKBOX_TAG"),
                    checked = isChecked,
                    onCheckedChange = callbacks.onCheckedChange
                )
                LitresSpacer(12.dp)
                // agreementText is a composable, so it has to be called here, inside composition,
                // and not inside the click lambda.
                val agreement = agreementText()
                // The agreement text is clickable as a whole; any tap calls onTermsClick
                // regardless of which span was hit.
                ClickableText(
                    text = agreement,
                    modifier = Modifier.align(alignment = Alignment.Bottom),
                    style = LitresTextStyles.bodyM.copy(color = MaterialTheme.colorScheme.contentPrimary),
                    onClick = { callbacks.onTermsClick() }
                )
            }
            LitresSpacer(12.dp)
        }
        // Only the edit-email text below responds to taps; the line above it is plain text.
        if (showNoAccessToEmail) {
            LitresSpacer(size = 12.dp)

            Text(
                text = stringResource(R.string.no_access_to_email),
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.bodyM
            )
            LitresSpacer(size = 4.dp)
            val text = stringResource(R.string.authorization_confirm_email_edit_email)
            // The whole string is one clickable span, and any tap on it calls onEditMailClick
            // without looking at the offset.
            ClickableText(
                text = AnnotatedString(text),
                style = LitresTextStyles.bodyM.copy(color = MaterialTheme.colorScheme.accentBlueContent),
                onClick = { callbacks.onEditMailClick() }
            )
            LitresSpacer(size = 12.dp)

        }
        // The secondary button only forwards its click; choosing another way to confirm is left to
        // the caller.
        if (showConfirmationChoice) {
            LitresButton(
                type = ButtonType.Secondary,
                text = stringResource(R.string.confirm_in_different_way),
                onClick = callbacks.onConfirmationChoiceClick
            )
        }
    }
}

/**
 * A MutableState<String> can be passed where State<String?> is expected because Compose's State is
 * covariant in its type. The first callback turns a null code into an empty string, and the first
 * TimerCodeCallbacks lambda flips show, which feeds isChecked, so that timer action toggles the
 * checkbox in the preview.
 */
@Composable
@Preview(showBackground = true)
fun InputAuthCodeLayoutMailPreview() {
    val codeState = remember { mutableStateOf("") }
    val show = remember { mutableStateOf(false) }
    val callbacks = remember {
        InputAuthCodeCallbacks(
            { codeState.value = it.orEmpty() },
            TimerCodeCallbacks({ show.value = !show.value }, {}),
            {},
            {},
            {},
            {}
        )
    }
    AuthLayout(onBack = {}, onClose = {}) {
        InputAuthCodeLayout(
            timerState = TimerCodeState.Waiting(seconds = 60),
            codeState = codeState,
            userAuthLogin = UserAuthLogin.LoginOrMail("test@test.test"),
            isLoading = false,
            showCheckbox = true,
            showConfirmationChoice = true,
            isChecked = show.value,
            failure = null,
            callbacks = callbacks,
            showNoAccessToEmail = true
        )
    }
}


/**
 * This preview shows the phone message with the timer already at CanSendCodeAgain and hides the
 * checkbox, email link and confirmation button, so the shorter layout can be checked.
 */
@Composable
@Preview(showBackground = true)
fun InputAuthCodeLayoutPhonePreview() {
    val codeState = remember { mutableStateOf("") }
    val show = remember { mutableStateOf(false) }
    val callbacks = remember {
        InputAuthCodeCallbacks(
            { codeState.value = it.orEmpty() },
            TimerCodeCallbacks({ show.value = !show.value }, {}),
            {},
            {},
            {},
            {}
        )
    }
    AuthLayout(onBack = {}, onClose = {}) {
        InputAuthCodeLayout(
            timerState = TimerCodeState.CanSendCodeAgain,
            codeState = codeState,
            userAuthLogin = UserAuthLogin.Phone(UserPhoneNumber("+7 000 000-00-00", 7, "0000000000", "RU")),
            isLoading = false,
            showCheckbox = false,
            showConfirmationChoice = false,
            isChecked = show.value,
            failure = null,
            callbacks = callbacks,
            showNoAccessToEmail = false
        )
    }
}
