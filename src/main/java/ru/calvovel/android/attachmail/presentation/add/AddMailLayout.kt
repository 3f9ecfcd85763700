/*
 * Renders the attach-e-mail screen as one top-aligned column: an optional illustration, title,
 * subtitle, the e-mail field, a positive and a negative button, and the agreement checkbox beside
 * clickable terms text. Every edit and click goes to AddMailCallbacks. The only state kept here is
 * a remembered FocusRequester; email, enablement, the agreement flag and the failure all come from
 * the caller. ScreenConfiguration picks the variant: New adds the image, relabels the positive
 * button and can turn the negative button into a do-not-show-again action, while Default does none
 * of this.
 */
package ru.calvovel.android.attachmail.presentation.add

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.attachmail.AttachUserMailState
import ru.calvovel.android.authorization.presentation.root.agreementText
import ru.calvovel.android.commons.compose.RequestFocusIfNeededAndExpanded
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresCheckbox
import ru.calvovel.android.design.compose.components.LitresTextField
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

// Global in AddMailLayoutKt: the e-mail field's hint
internal val addMailLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.authorization_add_email_hint),
        color = MaterialTheme.colorScheme.contentSecondary,
        style = LitresTextStyles.bodyM,
    )
}

/**
 * Apart from focus, this keeps no state. The field shows email.value, so the caller must write
 * each onLoginChanged value back into that State for typing to appear.
 */
@Composable
internal fun AddMailLayout(
    email: State<String>,
    isEnabled: Boolean,
    isAgreementAccepted: Boolean,
    failure: AttachUserMailState.InputMail.Failure?,
    screenConfiguration: AddMailViewModel.ScreenConfiguration,
    callbacks: AddMailCallbacks,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // IconElement is a ColumnScope extension, so it is called from the Column's scope. For
        // Default it emits nothing, not even its spacer.
        IconElement(screenConfiguration = screenConfiguration)

        Text(
            text = stringResource(id = R.string.authorization_add_mail_title),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.title1
        )
        LitresSpacer(24.dp)

        Text(
            modifier = Modifier.testTag("START_AUTH_LAYOUT_ENTER_EMAIL_OR_LOGIN_TEXT_TAG"),
            text = stringResource(id = R.string.authorization_increase_security_short_sub_title),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyL
        )
        LitresSpacer(16.dp)
        // Remembered so one requester survives recompositions. It is attached to the field through
        // the modifier below and then passed to RequestFocusIfNeededAndExpanded.
        val focusRequester = remember { FocusRequester() }

        // The error text comes from failureText only when failure is non-null; a null failure
        // leaves the field with no error message.
        LitresTextField(
            modifier = Modifier
                .testTag("START_AUTH_LAYOUT_LITRES_TEXT_FIELD_TAG")
                .fillMaxWidth()
                .focusRequester(focusRequester),
            value = email.value,
            onValueChange = callbacks.onLoginChanged,
            placeholder = addMailLambda,
            errorMessage = failure?.let { failureText(it) },
            maxLength = 70,
        )
        RequestFocusIfNeededAndExpanded(focusRequester)
        LitresSpacer(24.dp)

        // PositiveButton ANDs this flag with isEnabled. Only isEnabled true together with a null
        // failure gives an enabled button; every other pair gives a disabled one.
        PositiveButton(
            isNoFailure = failure == null,
            isEnabled = isEnabled,
            screenConfiguration = screenConfiguration,
            onContinueClick = callbacks.onContinueClick
        )
        LitresSpacer(24.dp)

        NegativeButton(
            screenConfiguration = screenConfiguration,
            onLaterClick = callbacks.onLaterClick,
            onDontShowAgainClick = callbacks.onDontShowAgainClick
        )
        LitresSpacer(12.dp)
        // The checkbox and the text sit top-aligned in the row, but the text then aligns itself to
        // the row's bottom through its own modifier.
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            LitresCheckbox(
                modifier = Modifier.testTag("AUTH_CREATE_PROFILE_LAYOUT_CHECKBOX_TAG"),
                checked = isAgreementAccepted,
                onCheckedChange = callbacks.onCheckedChange,
            )
            LitresSpacer(12.dp)
            // A tap anywhere in the agreement text calls onTermsClick; the character offset that
            // ClickableText reports is ignored.
            ClickableText(
                text = agreementText(),
                modifier = Modifier.align(Alignment.Bottom),
                style = LitresTextStyles.bodyM.copy(color = MaterialTheme.colorScheme.contentPrimary),
                onClick = { callbacks.onTermsClick() }
            )
        }
    }
}

/**
 * For New, draws a 104 by 82 dp decorative image followed by 32 dp of space; its null
 * contentDescription keeps it out of accessibility announcements. For Default it draws nothing.
 * The modifier parameter applies only to the image.
 */
@Composable
internal fun ColumnScope.IconElement(
    modifier: Modifier = Modifier,
    screenConfiguration: AddMailViewModel.ScreenConfiguration,
) {
    when (screenConfiguration) {
        is AddMailViewModel.ScreenConfiguration.Default -> Unit
        is AddMailViewModel.ScreenConfiguration.New -> {
            Image(
                modifier = modifier.align(Alignment.Start).size(104.dp, 82.dp),
                painter = painterResource(ru.calvovel.android.authorization.presentation.R.drawable.ic_add_attach),
                contentDescription = null,
            )
            LitresSpacer(32.dp)
        }
    }
}

@Composable
internal fun PositiveButton(
    isNoFailure: Boolean,
    isEnabled: Boolean,
    screenConfiguration: AddMailViewModel.ScreenConfiguration,
    onContinueClick: () -> Unit,
) {
    // Keyed on screenConfiguration, so the resource id is chosen again only when a configuration
    // not equal to the previous one arrives. New reuses the screen title string as the button
    // label; Default shows the continue label.
    val text = remember(screenConfiguration) {
        when (screenConfiguration) {
            is AddMailViewModel.ScreenConfiguration.Default -> R.string.authorization_continue
            is AddMailViewModel.ScreenConfiguration.New -> R.string.authorization_add_mail_title
        }
    }
    LitresButton(
        modifier = Modifier.testTag("START_AUTH_LAYOUT_CONTINUE_BTN_TAG"),
        text = stringResource(id = text),
        onClick = onContinueClick,
        // Continue stays disabled while a failure is shown.
        enabled = isEnabled && isNoFailure
    )
}

@Composable
private fun NegativeButton(
    screenConfiguration: AddMailViewModel.ScreenConfiguration,
    onLaterClick: () -> Unit,
    onDontShowAgainClick: () -> Unit,
){
    // Default, and New with isDontShowVisible false, show the later text. New with
    // isDontShowVisible true shows the do-not-show-again text.
    val negativeText = remember(screenConfiguration) {
        when (screenConfiguration) {
            is AddMailViewModel.ScreenConfiguration.Default -> R.string.authorization_later
            is AddMailViewModel.ScreenConfiguration.New -> {
                if (screenConfiguration.isDontShowVisible) {
                    R.string.authorization_dont_show_again
                } else {
                    R.string.authorization_later
                }
            }
        }
    }
    // The click handler is chosen once per screen configuration.
    val secondaryDescription: () -> Unit = remember(screenConfiguration) {
        // Follows the label choice condition for condition, so text and action stay paired. For
        // example, New(isDontShowVisible = true) shows do-not-show-again and calls
        // onDontShowAgainClick, never onLaterClick.
        when (screenConfiguration) {
            is AddMailViewModel.ScreenConfiguration.Default -> { { onLaterClick() } }
            is AddMailViewModel.ScreenConfiguration.New -> {
                if (screenConfiguration.isDontShowVisible) {
                    { onDontShowAgainClick() }
                } else {
                    { onLaterClick() }
                }
            }
        }
    }

    LitresButton(
        type = ButtonType.Secondary,
        text = stringResource(id = negativeText),
        onClick = secondaryDescription,
    )
}
