/*
 * Turns the tab's phone-input error state into display text and renders the phone field with it,
 * plus an icon button that flips a shared password-visibility flag. TabAuthPhoneInputContent maps
 * uiState.phoneInputError to an AnnotatedString. It passes that text to InputPhoneView together
 * with the country code, the raw phone string and three callbacks. PasswordVisibilityToggle holds
 * no state of its own. It reads and writes the MutableState it is given, so the caller decides who
 * else sees the flag.
 */
package ru.calvovel.android.auth.presentation.start.tabauth

import android.text.format.DateUtils

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.withLink

import ru.calvovel.android.authorization.presentation.catpchaSkipped
import ru.calvovel.android.authorization.presentation.fromHtml
import ru.calvovel.android.authorization.presentation.root.phone.InputPhoneView
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.extensions.toAnnotatedString
import ru.calvovel.android.strings.R

/**
 * Composable bodies of two call sites: the phone input of the credentials block, with its error
 * text under the field, and the password visibility toggle.
 */
@Composable
internal fun TabAuthPhoneInputContent(uiState: TabAuthUiState, callbacks: TabAuthCallbacks, rawPhone: String) {
    // Строим annotated text ошибки, если ошибка есть
    val phoneInputError = uiState.phoneInputError
    val phoneError: AnnotatedString?
    if (phoneInputError == null) {
        phoneError = null
    } else {
        // This when is an expression with no else branch, so adding a new error subtype stops it
        // compiling until that subtype gets a branch here.
        phoneError = when (phoneInputError) {
            is TabAuthPhoneInputError.WrongRegion -> {
                val regionText = stringResource(phoneInputError.textRes)
                // With the mail action, the text is the region message, a line break, then a
                // clickable link. Without it, the text is just the region message.
                val text = if (phoneInputError.showRegisterByMailAction) {
                    val registerText = stringResource(R.string.authorization_register_by_mail)
                    val builder = AnnotatedString.Builder()
                    builder.append(regionText)
                    builder.append("\n")
                    val styles = TextLinkStyles(SpanStyle(color = MaterialTheme.colorScheme.accentBlueContent))
                    // Keying remember on callbacks keeps one listener instance across
                    // recompositions and builds a new one only when callbacks changes.
                    val listener: LinkInteractionListener = remember(callbacks) { RegisterByMailLinkListener(callbacks) }
                    builder.withLink(LinkAnnotation.Clickable(registerText, styles, listener)) {
                        append(registerText)
                    }
                    builder.toAnnotatedString()
                } else {
                    AnnotatedString(regionText)
                }
                text
            }
            is TabAuthPhoneInputError.Generic -> {
                AnnotatedString(stringResource(phoneInputError.textRes))
            }
            is TabAuthPhoneInputError.TooManyRequests -> {
                val textRes = phoneInputError.textRes
                // retryAfter is treated as seconds and formatted as elapsed time before it is put
                // into the string resource: for example, 90 becomes "01:30".
                val retryText = DateUtils.formatElapsedTime(phoneInputError.retryAfter.toLong())
                stringResource(textRes, retryText).fromHtml().toAnnotatedString()
            }
            is TabAuthPhoneInputError.CaptchaRequired -> {
                AnnotatedString(catpchaSkipped())
            }
        }
    }

    InputPhoneView(
        modifier = Modifier.fillMaxWidth(),
        countryCode = uiState.countryCode,
        phoneNumber = rawPhone,
        errorText = phoneError,
        onCountryClick = callbacks.onCountryClick,
        onTextChanged = callbacks.onPhoneChanged,
        onDone = callbacks.onContinueClick
    )
}

/**
 * Reading passwordVisible.value here subscribes this composable to the state, so each click's
 * toggle recomposes it with the other icon and description. While the password is visible, it
 * shows visibleIcon and the label offers to hide it.
 */
@Composable
internal fun PasswordVisibilityToggle(visibleIcon: Painter, hiddenIcon: Painter, passwordVisible: MutableState<Boolean>) {
    val icon = if (passwordVisible.value) visibleIcon else hiddenIcon
    val description = if (passwordVisible.value) "Hide password" else "Show password"
    IconButton(
        onClick = { passwordVisible.value = (passwordVisible.value.not()) },
        content = { Icon(painter = icon, contentDescription = description) }
    )
}
