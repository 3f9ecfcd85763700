/*
 * Renders the password step in two modes chosen by isChangingPassword: entering the current
 * password before a change, or signing in for a given login. The mode picks the title, the
 * subtitle and the main button's label. The field, its failure text and the recover-password link
 * are the same in both modes. Input goes out through InputPasswordCallbacks, and both the
 * keyboard's done action and the main button call onContinueClick. The preview loops local state
 * through the layout and fakes a failed request.
 */
package ru.calvovel.android.auth.presentation.password.input.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.calvovel.android.auth.presentation.password.PasswordTextField
import ru.calvovel.android.authorization.domain.usecase.PasswordValidationFailure
import ru.calvovel.android.authorization.models.failures.AuthInputPasswordFailure
import ru.calvovel.android.authorization.presentation.fromHtml
import ru.calvovel.android.authorization.presentation.root.AuthLayout
import ru.calvovel.android.commons.compose.RequestFocusIfExpanded
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.toAnnotatedString
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

// Global in InputPasswordLayoutKt; the lambda takes a RowScope receiver: the recover-password
// button's label
internal val inputPasswordLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.authorization_restore_password_title), style = LitresTextStyles.bodyM)
}

/**
 * login is used only in sign-in mode, where it is formatted into the subtitle. A null failure
 * hides the field's error text.
 */
@Composable
fun InputPasswordLayout(
  password: State<String>,
  isEnabled: Boolean,
  login: String,
  isChangingPassword: Boolean,
  failure: AuthInputPasswordFailure?,
  callbacks: InputPasswordCallbacks
) {

  Column(
    modifier = Modifier
      .testTag("INPUT_PASSWORD_LAYOUT_ROOT_TAG"),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Text(
      if (isChangingPassword) {
        stringResource(R.string.authorization_enter_current_password_title)
      } else {
        stringResource(R.string.authorization_enter_password)
      },
      modifier = Modifier,
      color = MaterialTheme.colorScheme.getContentPrimary(),
      style = LitresTextStyles.title1
    )
    LitresSpacer(24.dp)
    Text(
      text = if (isChangingPassword) {
        AnnotatedString(stringResource(R.string.authorization_enter_current_password_subtitle))
      } else {
        // The login fills the resource's format argument, for example the preview's
        // "+70000000000", and the result is treated as HTML.
        val subtitleText = stringResource(R.string.authorization_enter_password_for, login)
        // Keyed on the formatted string, so the HTML is parsed again only when the login or the
        // resource text changes.
        remember(subtitleText) {
          subtitleText.fromHtml().toAnnotatedString()
        }
      },
      modifier = Modifier,
      color = MaterialTheme.colorScheme.getContentPrimary(),
      style = LitresTextStyles.bodyL
    )
    LitresSpacer(16.dp)
    val focusRequester = remember { FocusRequester() }
    PasswordTextField(
      modifier = Modifier
        .testTag("INPUT_PASSWORD_LAYOUT_INPUT_PASSWORD_TAG")
        .focusRequester(focusRequester),
      password = password.value,
      hint = stringResource(R.string.authorization_password),
      annotatedText = if (failure != null) AnnotatedString(stringResource(failure.stringRes)) else null,
      onPasswordChanged = callbacks.onPasswordChanged,
      onDone = callbacks.onContinueClick
    )
    RequestFocusIfExpanded(focusRequester = focusRequester)

    LitresSpacer(24.dp)
    LitresButton(
      modifier = Modifier.testTag("INPUT_PASSWORD_LAYOUT_CONTINUE_BTN_TAG"),
      text = if (isChangingPassword) {
        stringResource(R.string.authorization_continue)
      } else {
        stringResource(R.string.authorization_sign_in)
      },
      enabled = isEnabled,
      onClick = callbacks.onContinueClick
    )
    LitresSpacer(8.dp)
    // Zero content padding keeps the link text flush with the column's start edge. The label comes
    // from inputPasswordLambda and the accent blue from the text button colours.
    TextButton(
      onClick = callbacks.onForgetPasswordClick,
      modifier = Modifier
        .testTag("INPUT_PASSWORD_LAYOUT_RECOVER_PASSWORD_ITEM_TAG"),
      colors = ButtonDefaults.textButtonColors(
        contentColor = MaterialTheme.colorScheme.getAccentBlueContent()
      ),
      contentPadding = PaddingValues(0.dp),
      content = inputPasswordLambda
    )
  }
}

@Preview(showBackground = true)
@Composable
fun InputPasswordLayoutPreview() {
  val loading = remember {
    mutableStateOf(false)
  }
  val password = remember {
    mutableStateOf("")
  }
  val serverFailure = remember {
    mutableStateOf<AuthInputPasswordFailure?>(null)
  }
  // Typing stores the new value and clears serverFailure, so an error disappears on the first
  // keystroke after it appears.
  val callbacks = remember {
    InputPasswordCallbacks(
      onPasswordChanged = { newValue ->
        password.value = newValue
        serverFailure.value = null
      },
      onContinueClick = {
        loading.value = true
      },
      onForgetPasswordClick = {}
    )
  }
  AuthLayout(
    {},
    {}
  ) {
    InputPasswordLayout(
      password = password,
      isEnabled = !loading.value,
      login = "+70000000000",
      isChangingPassword = false,
      failure = serverFailure.value,
      callbacks = callbacks
    )
  }

  LaunchedEffect(key1 = loading.value) {
    // Runs on each change of loading. When loading turns true, it waits 5000 ms, enables the
    // button again and shows a PasswordTooShort validation failure.
    if (loading.value) {
      delay(5000)
      loading.value = false
      serverFailure.value = AuthInputPasswordFailure.Validation(PasswordValidationFailure.PasswordTooShort)
    }
  }
}
