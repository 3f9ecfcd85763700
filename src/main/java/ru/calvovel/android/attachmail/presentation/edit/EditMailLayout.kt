/*
 * Renders the change-e-mail screen as a top-aligned column: title, subtitle, the e-mail field with
 * its hint and optional failure text, a Continue button, and the agreement checkbox beside
 * clickable terms. Typed text, clicks and the checkbox all go out through EditMailCallbacks. The
 * caller feeds the new email, enablement and failure back in; the layout keeps only a remembered
 * FocusRequester. The preview wires this loop to local state and fakes a failing request.
 */
package ru.calvovel.android.attachmail.presentation.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.calvovel.android.attachmail.AttachUserMailState.InputMail.Failure
import ru.calvovel.android.attachmail.presentation.add.failureText
import ru.calvovel.android.authorization.presentation.root.AuthLayout
import ru.calvovel.android.authorization.presentation.root.agreementText
import ru.calvovel.android.commons.compose.RequestFocusIfExpanded
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresCheckbox
import ru.calvovel.android.design.compose.components.LitresTextField
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

// Global in EditMailLayoutKt: the e-mail field's hint
internal val editMailLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.authorization_email_hint),
        color = MaterialTheme.colorScheme.contentSecondary,
        style = LitresTextStyles.bodyM,
    )
}

/**
 * The field shows email.value, so the caller must write each onLoginChanged value back into that
 * State for typing to appear. A null failureState means no error text.
 */
@Composable
fun EditMailLayout(
    email: State<String>,
    isLoginEnabled: Boolean,
    isUserAgreementAccepted: Boolean,
    failureState: Failure?,
    callbacks: EditMailCallbacks,
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = stringResource(id = R.string.authorization_edit_mail_title),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.title1
        )

        LitresSpacer(24.dp)


        Text(
            modifier = Modifier.testTag("START_AUTH_LAYOUT_ENTER_EMAIL_OR_LOGIN_TEXT_TAG"),
            text = stringResource(id = R.string.authorization_set_new_email_title),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyL
        )

        LitresSpacer(16.dp)

        // Remembered so the same requester stays attached to the field across recompositions and
        // can be passed to RequestFocusIfExpanded below.
        val focusRequester = remember { FocusRequester() }

        // failureText, shared with the add-mail screen, turns a non-null Failure into the error
        // message; with null the field shows none.
        LitresTextField(
            modifier = Modifier
                .testTag("START_AUTH_LAYOUT_LITRES_TEXT_FIELD_TAG")
                .fillMaxWidth()
                .focusRequester(focusRequester),
            value = email.value,
            onValueChange = callbacks.onLoginChanged,
            placeholder = editMailLambda,
            errorMessage = if (failureState == null) null else failureText(failureState),
            maxLength = 70
        )

        RequestFocusIfExpanded(focusRequester)

        LitresSpacer(24.dp)

        // Whether the button is enabled depends only on isLoginEnabled, not on the failure.
        LitresButton(
            modifier = Modifier.testTag("START_AUTH_LAYOUT_CONTINUE_BTN_TAG"),
            text = stringResource(id = R.string.authorization_continue),
            onClick = callbacks.onContinueClick,
            enabled = isLoginEnabled
        )

        LitresSpacer(24.dp)

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            LitresCheckbox(
                modifier = Modifier.testTag("AUTH_CREATE_PROFILE_LAYOUT_CHECKBOX_TAG"),
                checked = isUserAgreementAccepted,
                onCheckedChange = callbacks.onCheckedChange,
            )

            LitresSpacer(12.dp)

            val annotatedUserAgreementText = agreementText()

            // The click lambda is remembered per callbacks instance, so a new callbacks object
            // replaces it. The tapped offset is ignored, and any tap calls onTermsClick.
            ClickableText(
                modifier = Modifier.align(Alignment.Bottom),
                text = annotatedUserAgreementText,
                style = LitresTextStyles.bodyM.copy(
                    color = MaterialTheme.colorScheme.contentPrimary
                ),
                onClick = remember(callbacks) { { _ -> callbacks.onTermsClick() } }
            )
        }
    }
}

/**
 * Emulates the screen's loop with local state. Typing updates emailState, and Continue sets
 * isLoading, which disables the button through isLoginEnabled = !isLoading.
 */
@Preview(device = "id:Nexus 5")
@Composable
fun EditMailLayoutPreview() {
    val emailState = remember { mutableStateOf("") }
    val failureState = remember { mutableStateOf<Failure?>(null) }
    var isLoading by remember { mutableStateOf(false) }
    // Remembered once. The lambdas capture the remembered state holders, which outlive
    // recompositions, so the lambdas stay valid.
    val callbacks = remember {
        EditMailCallbacks(
            onLoginChanged = { emailState.value = it },
            onContinueClick = { isLoading = true },
            onTermsClick = {},
            onCheckedChange = {}
        )
    }

    AuthLayout(null, {}) {
        EditMailLayout(
            email = emailState,
            isLoginEnabled = !isLoading,
            isUserAgreementAccepted = false,
            failureState = failureState.value,
            callbacks = callbacks
        )
    }


    // Simulates a request that fails after a delay
    LaunchedEffect(key1 = isLoading) {
        // The effect restarts whenever isLoading changes. Only the run that sees true does any
        // work; the run started by resetting it to false returns at once.
        if (isLoading) {
            // After 5000 ms the button is enabled again and MailIsNotAvailable is shown. Typing
            // afterwards does not clear it, because onLoginChanged only updates emailState.
            delay(5000)
            isLoading = false
            failureState.value = Failure.MailIsNotAvailable
        }
    }
}
