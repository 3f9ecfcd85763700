/*
 * Builds the Compose screen that asks the user to add or attach a phone number. It renders a
 * top-aligned column with an optional illustration, a title, a subtitle, the phone input with an
 * error line, a primary and a secondary button, and an optional note. The text is chosen from
 * isNewPhone, the RalvaNoSource and the ScreenConfiguration. Default shows no image and a Later
 * button, while New adds the image and its own button text, and with isDontShowVisible also the
 * don't-show button and the note. Every user action leaves through AddPhoneNumberCallbacks, and
 * the layout keeps no input state, so the caller owns phoneNumber and must feed edits back.
 */
package ru.calvovel.android.ralvano.presentation.add.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.ralvano.AttachUserPhoneState
import ru.calvovel.android.ralvano.presentation.add.AddPhoneNumberViewModel.ScreenConfiguration
import ru.calvovel.android.authorization.presentation.root.AuthLayout
import ru.calvovel.android.authorization.presentation.root.phone.InputPhoneView
import ru.calvovel.android.core.models.auth.RalvaNoSource
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * Stateless entry point: the caller passes the number, country code, enabled flag, failure and
 * configuration, and re-renders the layout when onPhoneChanged reports new text.
 */
@Composable
fun AddPhoneNumberLayout(
    phoneNumber: String,
    countryCode: String,
    isEnabled: Boolean,
    isNewPhone: Boolean,
    ralvaNoSource: RalvaNoSource,
    failure: AttachUserPhoneState.InputPhoneNumber.Failure?,
    screenConfiguration: ScreenConfiguration,
    callbacks: AddPhoneNumberCallbacks
) {
    // The test tags on the root and its children let UI tests find each element without relying on
    // the displayed text.
    Column(
        modifier = Modifier.testTag("ADD_PHONE_NUMBER_LAYOUT_ROOT_TAG"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        IconElement(configuration = screenConfiguration)

        // The title depends only on isNewPhone, so the source and configuration never change it.
        Text(
            modifier = Modifier.testTag("ADD_PHONE_NUMBER_LAYOUT_TITLE_TAG"),
            text = stringResource(if (isNewPhone) R.string.authorization_new_phone_number_title else R.string.authorization_add_phone_number_title),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.title1,
        )

        LitresSpacer(24.dp)

        Text(
            modifier = Modifier.testTag("ADD_PHONE_NUMBER_LAYOUT_SUBTITLE_TAG"),
            color = MaterialTheme.colorScheme.contentPrimary,
            text = stringResource(
                when (ralvaNoSource) {
                    RalvaNoSource.REGULAR, RalvaNoSource.PAPER, RalvaNoSource.WINK -> {
                        // For REGULAR (and the paper and wink sources), a new phone gets the same subtitle under both
                        // configurations; only the add-phone case differs, with New using the
                        // shorter security subtitle.
                        when (screenConfiguration) {
                            is ScreenConfiguration.Default -> if (isNewPhone) R.string.authorization_new_phone_number_subtitle else R.string.authorization_add_phone_number_subtitle
                            is ScreenConfiguration.New -> if (isNewPhone) R.string.authorization_new_phone_number_subtitle else R.string.authorization_increase_security_short_sub_title
                        }
                    }

                    // LOYALTY ignores both isNewPhone and the configuration, so every loyalty
                    // combination shows the same subtitle.
                    RalvaNoSource.LOYALTY -> R.string.loyalty_program_add_phone_number
                }
            ),
            style = LitresTextStyles.bodyL,
        )

        LitresSpacer(24.dp)

        // A failure is turned into text only when one is present, and a null failure passes null
        // errorText to the input.
        val errorText = if (failure == null) null else failureText(failure)

        // The number is passed in rather than held here. The previews show the expected wiring:
        // onPhoneChanged writes to state that comes back as phoneNumber.
        InputPhoneView(
            modifier = Modifier.testTag("ADD_PHONE_NUMBER_LAYOUT_INPUT_VIEW_TAG"),
            countryCode = countryCode,
            phoneNumber = phoneNumber,
            errorText = errorText,
            onCountryClick = callbacks.onCountryClick,
            onTextChanged = callbacks.onPhoneChanged,
        )

        LitresSpacer(24.dp)

        // isEnabled controls only this button, and the negative button below is always clickable.
        PositiveButton(screenConfiguration, callbacks, isEnabled)

        LitresSpacer(24.dp)

        NegativeButton(screenConfiguration, callbacks)

        // Information is placed last, under the negative button, and draws nothing unless the
        // configuration is New with isDontShowVisible set.
        Information(screenConfiguration)
    }
}

/***********************************************************************************************************************
 *  Preview
 **********************************************************************************************************************/

@Preview(showBackground = true)
@Composable
internal fun AddPhoneNumberLayoutDefaultPreview() {
    // The phone number is kept in remembered state so that edits in the interactive preview
    // survive recomposition and are shown in the field.
    val phone = remember { mutableStateOf("(999) 999-49-49") }
    // The callbacks are remembered so the same instance is reused on each recomposition, and
    // onPhoneChanged closes over the phone state above.
    val callbacks = remember {
        AddPhoneNumberCallbacks(
            onCountryClick = {},
            onPhoneChanged = { phone.value = it },
            onLaterClick = {},
            onDontShowClick = {},
            onContinueClick = {},
        )
    }
    AuthLayout(null, {}) {
        // This preview covers Default with isNewPhone set and a PhoneIsNotAvailable failure, so it
        // shows the new-phone texts, the error line and the Continue/Later buttons.
        AddPhoneNumberLayout(
            phoneNumber = phone.value,
            countryCode = "+7",
            isEnabled = true,
            isNewPhone = true,
            failure = AttachUserPhoneState.InputPhoneNumber.Failure.PhoneIsNotAvailable,
            ralvaNoSource = RalvaNoSource.REGULAR,
            screenConfiguration = ScreenConfiguration.Default,
            callbacks = callbacks
        )
    }
}

@Preview(showBackground = true)
@Composable
internal fun AddPhoneNumberLayoutNewPreview() {
    val phone = remember { mutableStateOf("(999) 999-49-49") }
    val callbacks = remember {
        AddPhoneNumberCallbacks(
            onCountryClick = {},
            onPhoneChanged = { phone.value = it },
            onLaterClick = {},
            onDontShowClick = {},
            onContinueClick = {},
        )
    }
    AuthLayout(null, {}) {
        // This preview uses New with isDontShowVisible and isNewPhone false. It shows the image,
        // the increase-security subtitle, the add-phone button, the don't-show button and the
        // note.
        AddPhoneNumberLayout(
            phoneNumber = phone.value,
            countryCode = "+7",
            isEnabled = true,
            isNewPhone = false,
            ralvaNoSource = RalvaNoSource.REGULAR,
            failure = AttachUserPhoneState.InputPhoneNumber.Failure.PhoneIsNotAvailable,
            screenConfiguration = ScreenConfiguration.New(isDontShowVisible = true),
            callbacks = callbacks
        )
    }
}

/***********************************************************************************************************************
 *  Components
 **********************************************************************************************************************/

@Composable
private fun ColumnScope.IconElement(
    modifier: Modifier = Modifier,
    configuration: ScreenConfiguration
) {
    // Default renders nothing here, not even the spacer, so the title sits at the top of the
    // column.
    when (configuration) {
        is ScreenConfiguration.Default -> {}
        is ScreenConfiguration.New -> {
            // The image has a fixed 104 by 82 dp size, and its null contentDescription marks it as
            // decorative for accessibility services.
            Image(
                modifier = modifier
                    .align(Alignment.Start)
                    .size(width = 104.dp, height = 82.dp),
                painter = painterResource(id = ru.calvovel.android.authorization.presentation.R.drawable.ic_add_attach),
                contentDescription = null,
            )
            LitresSpacer(32.dp)
        }
    }
}

@Composable
private fun ColumnScope.Information(configuration: ScreenConfiguration) {
    // The smart cast to New is what allows isDontShowVisible to be read, and the 12 dp spacer
    // appears only together with the text.
    if (configuration is ScreenConfiguration.New && configuration.isDontShowVisible) {
        LitresSpacer(12.dp)
        Text(
            text = stringResource(R.string.authorization_add_phone_information_for_attach_phone),
            color = MaterialTheme.colorScheme.contentGray2,
            style = LitresTextStyles.bodyM
        )
    }
}

@Composable
private fun NegativeButton(configuration: ScreenConfiguration, callbacks: AddPhoneNumberCallbacks) {
    // The label and action are chosen as a pair, recomputed only when the configuration changes.
    // For example, Default gives Later/onLaterClick, New(true) gives don't-show/onDontShowClick,
    // and New(false) gives Later/onLaterClick.
    val (textId, onClick) = remember(configuration) {
        when (configuration) {
            is ScreenConfiguration.Default -> R.string.authorization_later to callbacks.onLaterClick
            is ScreenConfiguration.New -> {
                // When New has isDontShowVisible false, it behaves exactly like Default here.
                if (configuration.isDontShowVisible) R.string.authorization_dont_show_again to callbacks.onDontShowClick
                else R.string.authorization_later to callbacks.onLaterClick
            }
        }
    }
    // The tag stays LATER_BTN even when the button shows the don't-show text, so tests find it
    // under one tag in every configuration.
    LitresButton(
        modifier = Modifier.testTag("ADD_PHONE_NUMBER_LAYOUT_LATER_BTN_TAG"),
        type = ButtonType.Secondary,
        text = stringResource(textId),
        onClick = onClick
    )
}

@Composable
private fun PositiveButton(
    configuration: ScreenConfiguration,
    callbacks: AddPhoneNumberCallbacks,
    isEnabled: Boolean
) {
    // Only the label depends on the configuration, Default giving Continue and New giving the
    // add-phone text. The click action is the same onContinueClick in both.
    val textId = remember(configuration) {
        when (configuration) {
            is ScreenConfiguration.Default -> R.string.authorization_continue
            is ScreenConfiguration.New -> R.string.authorization_add_phone_button
        }
    }
    // enabled is read on every recomposition, not remembered, so changes to isEnabled take effect
    // immediately.
    LitresButton(
        modifier = Modifier.testTag("ADD_PHONE_NUMBER_LAYOUT_CONTINUE_BTN_TAG"),
        text = stringResource(textId),
        onClick = callbacks.onContinueClick,
        enabled = isEnabled
    )
}
