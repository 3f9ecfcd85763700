/*
 * Renders the phone-number step of sign-in: a title, a prompt, a phone field with a country
 * picker, an optional register-by-mail link, an optional hint and a continue button.
 * InputPhoneLayout keeps no state of its own. It draws only what its parameters hold and sends
 * user actions out through InputPhoneCallbacks, so the caller must pass new values for anything on
 * screen to change. The preview supplies that caller with local state, simulating a five-second
 * request that ends in an UnsupportedOtpCountry failure.
 */
package ru.calvovel.android.auth.presentation.phone.input.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.calvovel.android.authorization.models.failures.AuthInputPhoneFailure
import ru.calvovel.android.authorization.presentation.root.AuthLayout
import ru.calvovel.android.authorization.presentation.root.phone.InputPhoneView
import ru.calvovel.android.authorization.presentation.tooManyRequests
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun InputPhoneLayout(
    phoneNumber: String,
    isEnabled: Boolean,
    showRegOnlyHint: Boolean,
    countryCode: String,
    failure: AuthInputPhoneFailure?,
    callbacks: InputPhoneCallbacks,
    retryAfterSeconds: Int?
) {
    Column(
        modifier = Modifier.testTag("INPUT_PHONE_LAYOUT_ROOT_TAG"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.testTag("INPUT_PHONE_LAYOUT_TEXT_SIGN_IN_TAG"),
            text = stringResource(R.string.authorization_sign_in),
            style = LitresTextStyles.title1,
            color = MaterialTheme.colorScheme.contentPrimary
        )

        LitresSpacer(24.dp)

        Text(
            text = stringResource(R.string.authorization_enter_phone_number),
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.contentPrimary
        )

        LitresSpacer(16.dp)

        // Example: with failure null and retryAfterSeconds 30, the field shows
        // tooManyRequests(30). With both null, errorText is null.
        InputPhoneView(
            modifier = Modifier.testTag("INPUT_PHONE_LAYOUT_INPUT_PHONE_VIEW_TAG"),
            countryCode = countryCode,
            phoneNumber = phoneNumber,
            // A failure text wins; otherwise the rate limit wait time is shown
            errorText = failure?.let { failureText(it) }
                ?: retryAfterSeconds?.let { tooManyRequests(it) },
            onCountryClick = callbacks.onCountryClick,
            onTextChanged = callbacks.onPhoneChanged
        )

        // The safe cast gives null for a null failure or any other failure type, so the == true
        // check is needed. The link shows only for UnsupportedOtpCountry with isPhoneAvailable
        // set.
        if ((failure as? AuthInputPhoneFailure.UnsupportedOtpCountry)?.isPhoneAvailable == true) {
            ClickableText(
                modifier = Modifier.testTag("INPUT_PHONE_LAYOUT_CLICKABLE_TEXT_TAG"),
                text = AnnotatedString(text = stringResource(R.string.authorization_register_by_mail)),
                style = LitresTextStyles.capture.copy(
                    color = MaterialTheme.colorScheme.accentBlueContent,
                ),
                onClick = {
                    callbacks.onRegByMailClick()
                }
            )
        }

        // The spacer sits inside this branch so no extra gap is left when the hint is hidden.
        if (showRegOnlyHint) {
            LitresSpacer(16.dp)

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it and read only the text beside it.
                Icon(
                    imageVector = ImageVector.vectorResource(id = ru.calvovel.android.auth.R.drawable.ic_info),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.accentBlueContent,
                )
                LitresSpacer(8.dp)
                Text(
                    text = stringResource(R.string.authorization_only_for_regs),
                    style = LitresTextStyles.bodyM,
                    color = MaterialTheme.colorScheme.contentPrimary
                )
            }
        }

        // Only a null retryAfterSeconds enables the button. A value of 0 still disables it, even
        // when isEnabled is true.
        LitresSpacer(24.dp)

        // While a rate limit is active (retryAfterSeconds set) the button stays disabled.
        LitresButton(
            modifier = Modifier.testTag("INPUT_PHONE_LAYOUT_CONTINUE_BTN_TAG"),
            text = stringResource(R.string.authorization_continue),
            onClick = callbacks.onButtonClick,
            enabled = isEnabled && retryAfterSeconds == null
        )
    }
}

/**
 * The preview keeps loading, phone and failure in remembered MutableState, standing in for the
 * caller that owns this state in the real screen.
 */
@Preview
@Composable
fun InputPhoneLayoutPreview() {
    val loading = remember {
        mutableStateOf(false)
    }
    val phoneNumber = remember {
        mutableStateOf("")
    }
    val failure = remember {
        mutableStateOf<AuthInputPhoneFailure?>(null)
    }
    // remember keeps one callbacks instance across recompositions, and its lambdas write straight
    // into the state holders above.
    val callbacks = remember {
        InputPhoneCallbacks(
            onButtonClick = { loading.value = true },
            onCountryClick = { },
            onPhoneChanged = { newPhone ->
                phoneNumber.value = newPhone
                failure.value = null
            },
            onRegByMailClick = { loading.value = true }
        )
    }

    // isEnabled is the inverse of loading, so a click disables the button until the effect below
    // resets loading.
    AuthLayout(
        onBack = {},
        onClose = {},
        content = {
            InputPhoneLayout(
                phoneNumber = phoneNumber.value,
                isEnabled = !loading.value,
                showRegOnlyHint = false,
                countryCode = "RU",
                failure = failure.value,
                callbacks = callbacks,
                retryAfterSeconds = null
            )
        }
    )
    val currentLoading by loading
    // The effect restarts whenever loading changes. When loading is false it returns at once. When
    // it is true it waits 5000 ms, then clears loading and sets an UnsupportedOtpCountry failure
    // with isPhoneAvailable true. That change relaunches the effect with false, which exits, so
    // the cycle stops until the next click.
    LaunchedEffect(key1 = currentLoading) {
        if (currentLoading.not()) return@LaunchedEffect
        delay(5000)
        loading.value = false
        failure.value = AuthInputPhoneFailure.UnsupportedOtpCountry(isPhoneAvailable = true)
    }
}
