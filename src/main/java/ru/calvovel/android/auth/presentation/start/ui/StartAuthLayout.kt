/*
 * Renders the first sign-in step: a title, optional auto-registration notes, the e-mail-or-login
 * field, Continue, an "or" divider, phone-number and other-methods buttons, and the terms text.
 * AuthAdditionalInfo can replace the title, turn on the three description rows and suppress the
 * focus request; null keeps the default for all three. Every input goes out through
 * StartAuthCallbacks. The caller supplies the login State, the Continue enablement and the failure
 * to show. Two previews run the layout with and without the auto-registration notes and fake a
 * failure five seconds after Continue.
 */
package ru.calvovel.android.auth.presentation.start.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import ru.calvovel.android.authorization.models.failures.AuthInputLoginFailure
import ru.calvovel.android.authorization.presentation.root.AuthLayout
import ru.calvovel.android.authorization.presentation.root.ClickableAuthTerms
import ru.calvovel.android.authorization.presentation.root.TermsCallbacks
import ru.calvovel.android.commons.compose.RequestFocusIfExpanded
import ru.calvovel.android.core.models.auth.AuthAdditionalInfo
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getContentGray3
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresTextField
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.annotatedStringResource
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

// Global in StartAuthLayoutKt: the login field's label
internal val startAuthLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.authorization_email_or_login),
        color = MaterialTheme.colorScheme.contentSecondary,
        style = LitresTextStyles.bodyM
    )
}

/**
 * Keeps no state beyond a remembered FocusRequester. The field shows login.value, so the caller
 * must write each onLoginChanged value back for typing to appear.
 */
@Composable
fun StartAuthLayout(
    login: State<String>,
    isContinueButtonEnabled: Boolean,
    authAdditionalInfo: AuthAdditionalInfo?,
    authInputLoginFailure: AuthInputLoginFailure?,
    callbacks: StartAuthCallbacks
) {
    Column(
        modifier = Modifier.testTag("START_AUTH_LAYOUT_ROOT_TAG"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Falls back to the sign-in string whenever the resource expression is null, for example
        // when authAdditionalInfo is null.
        Text(
            modifier = Modifier.testTag("START_AUTH_LAYOUT_TITLE_TAG"),
            text = stringResource(authAdditionalInfo?.titleRes ?: R.string.authorization_sign_in),
            style = LitresTextStyles.title1,
            color = MaterialTheme.colorScheme.getContentPrimary(),
        )

        LitresSpacer(16.dp)

        // Compared with true, so both a null info and isAutoRegPopup false skip the three rows.
        // The 16 dp and 24 dp spacers around them stay either way.
        if (authAdditionalInfo?.isAutoRegPopup == true) {
            DescriptionItem(
                R.string.auto_user_auth_dialog_desc_1
            )
            DescriptionItem(
                R.string.auto_user_auth_dialog_desc_2
            )
            DescriptionItem(
                R.string.auto_user_auth_dialog_desc_3
            )
        }

        LitresSpacer(24.dp)

        Text(
            modifier = Modifier.testTag("START_AUTH_LAYOUT_ENTER_EMAIL_OR_LOGIN_TEXT_TAG"),
            text = stringResource(R.string.authorization_enter_email_or_login),
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.getContentPrimary()
        )

        LitresSpacer(16.dp)
        // Remembered so the requester attached to the field below stays the same across
        // recompositions.
        val askFocus = remember { FocusRequester() }

        // Uses an e-mail keyboard whose Done action calls onContinueClick, so pressing Done acts
        // like the Continue button. The error text is null when there is no failure or when its
        // stringRes is 0; otherwise that resource becomes an annotated string.
        LitresTextField(
            modifier = Modifier
                .testTag("START_AUTH_LAYOUT_LITRES_TEXT_FIELD_TAG")
                .fillMaxWidth()
                .focusRequester(askFocus)
            ,
            value = login.value,
            onValueChange = callbacks.onLoginChanged,
            label = startAuthLambda,
            keyboardActions = KeyboardActions(onDone = {
                callbacks.onContinueClick()
            }),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            errorMessage = authInputLoginFailure?.stringRes?.takeIf { it != 0 }?.annotatedStringResource(),
            maxLength = 70,
        )

        // Focus the field unless the caller asked to keep the keyboard hidden
        if (authAdditionalInfo?.needHideKeyboard != true) {
            RequestFocusIfExpanded(askFocus)
        }

        LitresSpacer(24.dp)

        // Enablement comes only from isContinueButtonEnabled; a failure shown under the field does
        // not disable the button.
        LitresButton(
            modifier = Modifier.testTag("START_AUTH_LAYOUT_CONTINUE_BTN_TAG"),
            text = stringResource(R.string.authorization_continue),
            enabled = isContinueButtonEnabled,
            onClick = callbacks.onContinueClick,
        )

        LitresSpacer(24.dp)

        // The divider row has two 24 by 2 dp bars with the "or" text between them. The text is
        // padded 16 dp on each side, and the whole group is centred horizontally and vertically.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            HorizontalLine()
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(R.string.dialog_or),
                    style = LitresTextStyles.capture.copy(letterSpacing = 0.41.sp),
                    color = MaterialTheme.colorScheme.getContentGray3()
                )
            HorizontalLine()
        }

        LitresSpacer(24.dp)

        // The secondary and tertiary button types give the two alternative routes less visual
        // weight than Continue; each button only forwards its click.
        LitresButton(
            modifier = Modifier.testTag("START_AUTH_LAYOUT_PHONE_NUMBER_BTN_TAG"),
            text = stringResource(R.string.phone_number_label),
            type = ButtonType.Secondary,
            onClick = callbacks.onPhoneNumberClick,
        )

        LitresSpacer(16.dp)

        LitresButton(
            modifier = Modifier.testTag("START_AUTH_LAYOUT_ANOTHER_METHODS_TAG"),
            text = stringResource(R.string.authorization_another_methods),
            type = ButtonType.Tertiary,
            onClick = callbacks.onOtherClick,
        )

        LitresSpacer(24.dp)

        // Receives both the terms callbacks object and onTermsClick from StartAuthCallbacks;
        // ClickableAuthTerms decides how they share the work.
        ClickableAuthTerms(
            callbacks = callbacks.terms,
            onTermsClick = callbacks.onTermsClick
        )
    }
}

/**
 * One bullet row: a check icon tinted accent blue, 8 dp of space, then the text filling the
 * remaining width. Top alignment keeps the icon level with the first line when the text wraps.
 */
@Composable
fun DescriptionItem(
    textRes: Int
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
        ,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
         // A null contentDescription keeps this decorative icon out of accessibility
         // announcements.
         Icon(
             painter = painterResource(ru.calvovel.android.auth.R.drawable.ic_checkout_16),
             tint = MaterialTheme.colorScheme.getAccentBlueContent(),
             contentDescription = null
         )

        LitresSpacer(8.dp)

        Text(
            text = stringResource(textRes),
            modifier = Modifier.fillMaxWidth(),
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.getContentPrimary()
        )
    }
}

/**
 * A fixed 24 by 2 dp bar filled with the gray-5 content colour, used on both sides of the divider
 * text.
 */
@Composable
fun HorizontalLine() {
    Box(
        modifier = Modifier
            .size(width = 24.dp, height = 2.dp)
            .background(MaterialTheme.colorScheme.getContentGray5())
    )
}

/**
 * Fakes the start flow: typing updates login, and Continue sets isLoading. Five seconds later the
 * effect clears isLoading and shows OnlyRegistrationByMail under the field. The button stays
 * enabled throughout because isContinueButtonEnabled is fixed to true.
 */
@Preview(device = Devices.NEXUS_5)
@Composable
fun StartAuthLayoutPreview() {
    val login = remember {
        mutableStateOf("")
    }
    val authInputLoginFailure = remember {
        mutableStateOf<AuthInputLoginFailure?>(null)
    }
    val isLoading = remember {
        mutableStateOf(false)
    }
    val callbacks = remember {
        StartAuthCallbacks(
            terms = TermsCallbacks({ "" }, { "" }),
            onLoginChanged = {
                login.value = it
            },
            onContinueClick = {
                isLoading.value = true
            },
            onPhoneNumberClick = { },
            onOtherClick = { },
            onTermsClick = { },
        )
    }
    AuthLayout(
        onBack = { },
        onClose = { },
    ) {
        // Passing null for authAdditionalInfo gives the default title, no description rows, and a
        // focus request on the field.
        StartAuthLayout(
            login = login,
            isContinueButtonEnabled = true,
            authAdditionalInfo = null,
            authInputLoginFailure = authInputLoginFailure.value,
            callbacks = callbacks,
        )
    }
    // Keyed on isLoading, so it restarts on every change. Only a run that sees true waits and then
    // sets the failure.
    LaunchedEffect(isLoading.value) {
        if (isLoading.value) {
            delay(5_000)
            isLoading.value = false
            authInputLoginFailure.value = AuthInputLoginFailure.OnlyRegistrationByMail
        }
    }
}

/**
 * Same wiring as the previous preview, but with isAutoRegPopup set, so the three description rows
 * appear under the title.
 */
@Preview(device = Devices.NEXUS_5)
@Composable
fun StartAuthAutoRegLayoutPreview() {
    val login = remember {
        mutableStateOf("")
    }
    val authInputLoginFailure = remember {
        mutableStateOf<AuthInputLoginFailure?>(null)
    }
    val isLoading = remember {
        mutableStateOf(false)
    }
    val callbacks = remember {
        StartAuthCallbacks(
            terms = TermsCallbacks({ "" }, { "" }),
            onLoginChanged = {
                login.value = it
            },
            onContinueClick = {
                isLoading.value = true
            },
            onPhoneNumberClick = { },
            onOtherClick = { },
            onTermsClick = { },
        )
    }
    AuthLayout(
        onBack = { },
        onClose = { },
    ) {
        StartAuthLayout(
            login = login,
            authAdditionalInfo = AuthAdditionalInfo(isAutoRegPopup = true),
            isContinueButtonEnabled = true,
            authInputLoginFailure = null,
            callbacks = callbacks,
        )
    }
    LaunchedEffect(isLoading.value) {
        if (isLoading.value) {
            delay(5_000)
            isLoading.value = false
            authInputLoginFailure.value = AuthInputLoginFailure.OnlyRegistrationByMail
        }
    }
}
