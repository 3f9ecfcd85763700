package ru.calvovel.android.auth.presentation.password.set.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import ru.calvovel.android.auth.presentation.password.PasswordTextField
import ru.calvovel.android.authorization.models.failures.AuthSetNewPasswordFailure
import ru.calvovel.android.authorization.presentation.root.AuthLayout
import ru.calvovel.android.authorization.presentation.stringRes
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.auth.R as AuthR
import ru.calvovel.android.strings.R

/**
 * The set-password step: the new password, its repetition and the continue button. The caller
 * owns both texts; a failure is shown under the field it concerns (a mismatch under the
 * repetition, any other failure under the password).
 */
@Composable
fun SetPasswordLayout(
    password: State<String>,
    confirm: State<String>,
    loading: Boolean,
    isNewPassword: Boolean,
    error: AuthSetNewPasswordFailure?,
    callbacks: SetPasswordCallbacks
) {
    Column(
        modifier = Modifier.testTag("SET_PASSWORD_LAYOUT_ROOT_TAG"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = if (isNewPassword) {
                stringResource(R.string.change_pass_label)
            } else {
                stringResource(AuthR.string.authorization_create_password_title)
            },
            color = MaterialTheme.colorScheme.getContentPrimary(),
            style = LitresTextStyles.title1
        )
        LitresSpacer(24.dp)
        val failureText = error?.let { failureText(it) }
        PasswordTextField(
            modifier = Modifier.testTag("SET_PASSWORD_LAYOUT_PASSWORD_TAG"),
            password = password.value,
            hint = stringResource(AuthR.string.authorization_password),
            annotatedText = failureText?.takeIf { error !is AuthSetNewPasswordFailure.DifferentPasswords }
                ?.let { AnnotatedString(it) },
            onPasswordChanged = callbacks.onPasswordChanged,
            onDone = null
        )
        LitresSpacer(16.dp)
        PasswordTextField(
            modifier = Modifier.testTag("SET_PASSWORD_LAYOUT_CONFIRM_PASSWORD_TAG"),
            password = confirm.value,
            hint = stringResource(AuthR.string.authorization_repeat_password),
            annotatedText = failureText?.takeIf { error is AuthSetNewPasswordFailure.DifferentPasswords }
                ?.let { AnnotatedString(it) },
            onPasswordChanged = callbacks.onConfirmPasswordChanged,
            onDone = callbacks.onContinueClick
        )
        LitresSpacer(24.dp)
        LitresButton(
            modifier = Modifier.testTag("SET_PASSWORD_LAYOUT_CONTINUE_BTN_TAG"),
            text = stringResource(R.string.authorization_continue),
            enabled = !loading,
            isLoading = loading,
            onClick = callbacks.onContinueClick
        )
    }
}

@Composable
private fun failureText(failure: AuthSetNewPasswordFailure): String = when (failure) {
    is AuthSetNewPasswordFailure.Auth -> stringResource(failure.failure.stringRes)
    is AuthSetNewPasswordFailure.Validation -> stringResource(failure.failure.stringRes)
    AuthSetNewPasswordFailure.BadConnection -> stringResource(AuthR.string.internet_not_available)
    AuthSetNewPasswordFailure.WrongEmail -> stringResource(R.string.password_recover_error_not_valid)
    AuthSetNewPasswordFailure.TooBigPassword -> stringResource(AuthR.string.authorization_password_too_long)
    AuthSetNewPasswordFailure.DifferentPasswords -> stringResource(AuthR.string.authorization_passwords_not_match)
}

@Preview(showBackground = true)
@Composable
fun SetPasswordLayoutPreview() {
    val password = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf("") }
    val callbacks = remember {
        SetPasswordCallbacks(
            onPasswordChanged = { password.value = it },
            onConfirmPasswordChanged = { confirm.value = it },
            onContinueClick = {}
        )
    }
    AuthLayout({}, {}) {
        SetPasswordLayout(password, confirm, loading = false, isNewPassword = true, error = null, callbacks = callbacks)
    }
}
