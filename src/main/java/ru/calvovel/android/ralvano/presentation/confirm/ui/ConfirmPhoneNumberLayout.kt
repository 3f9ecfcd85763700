/*
 * Draws the phone-number confirmation screen as one top-aligned column: a title, a description
 * picked by ralvaNoSource, the phone number with an edit icon, a continue button and a secondary
 * later button. The caller owns the inputs: phoneNumber, enabled and failure come in as
 * parameters. Each tap goes back out through the matching lambda in ConfirmPhoneNumberCallbacks.
 * Every visible element carries a tag from ConfirmPhoneNumberLayoutTestTags so UI tests can find
 * it. A non-null failure is handed to a toast effect whose text comes from toastFailureText.
 */
package ru.calvovel.android.ralvano.presentation.confirm.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import ru.calvovel.android.authorization.domain.usecase.auth.AuthRequestOtpFailure
import ru.calvovel.android.core.models.auth.RalvaNoSource
import ru.calvovel.android.design.compose.ShowToastEffect
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun ConfirmPhoneNumberLayout(
    phoneNumber: String,
    ralvaNoSource: RalvaNoSource,
    enabled: Boolean,
    failure: AuthRequestOtpFailure?,
    callbacks: ConfirmPhoneNumberCallbacks,
) {
    // The Column has no fill or size modifier, so it wraps its content. Children stack top to
    // bottom, aligned to the start edge.
    Column(
        modifier = Modifier
            .testTag(
                tag = ConfirmPhoneNumberLayoutTestTags.CONFIRM_PHONE_NUMBER_LAYOUT_ROOT_TAG,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier
                .testTag(
                    tag = ConfirmPhoneNumberLayoutTestTags.CONFIRM_PHONE_NUMBER_LAYOUT_TITLE_TAG,
                ),
            text = stringResource(R.string.authorization_confirm_phone_number),
            style = LitresTextStyles.title1,
            color = MaterialTheme.colorScheme.contentPrimary,
        )
        // Each block is separated by the same 24 dp gap, repeated in every spacer below, so
        // changing the spacing means editing each one.
        LitresSpacer(
            height = Dp(24f),
        )
        Text(
            modifier = Modifier
                .testTag(
                    tag = ConfirmPhoneNumberLayoutTestTags.CONFIRM_PHONE_NUMBER_LAYOUT_DESCRIPTION_TAG,
                ),
            text = stringResource(
                id = when (ralvaNoSource) {
                    // The when has no else branch, so adding a constant to RalvaNoSource stops
                    // this from compiling until a text is chosen for it. Only LOYALTY gets the
                    // loyalty-program wording.
                    RalvaNoSource.LOYALTY -> R.string.loyalty_program_confirm_phone_number
                    // The remaining three sources all share the general confirmation description.
                    RalvaNoSource.REGULAR,
                    RalvaNoSource.PAPER,
                    RalvaNoSource.WINK -> R.string.authorization_confirm_phone_number_description
                },
            ),
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.contentPrimary,
        )
        LitresSpacer(
            height = Dp(24f),
        )
        // fillMaxWidth together with Arrangement.Center centers the number and icon as a pair
        // across the full width, unlike the start-aligned elements above and below.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // The number is shown exactly as passed in, so any formatting is up to the caller. The
            // body style is copied with bold weight so only this line stands out.
            Text(
                modifier = Modifier
                    .testTag(
                        tag = ConfirmPhoneNumberLayoutTestTags.CONFIRM_PHONE_NUMBER_LAYOUT_PHONE_TAG,
                    ),
                text = phoneNumber,
                style = LitresTextStyles.bodyL
                    .copy(
                        fontWeight = FontWeight.Bold,
                    ),
                color = MaterialTheme.colorScheme.contentPrimary,
            )
            LitresSpacer(
                width = Dp(8f),
            )
            // The drawable comes from the authorization presentation module's resources, while the
            // label comes from the shared strings R imported above. A tap goes straight to
            // onEditPhoneClick.
            ClickableIcon(
                modifier = Modifier
                    .testTag(
                        tag = ConfirmPhoneNumberLayoutTestTags.CONFIRM_PHONE_NUMBER_LAYOUT_PHONE_EDIT_ICON_TAG,
                    ),
                imageVector = ImageVector
                    .vectorResource(
                        id = ru.calvovel.android.authorization.presentation.R.drawable.ic_edit,
                    ),
                contentDescription = stringResource(
                    id = R.string.change_label,
                ),
                tint = MaterialTheme.colorScheme.contentGray3,
                onClick = callbacks.onEditPhoneClick,
            )
        }
        LitresSpacer(
            height = Dp(24f),
        )
        // Only this button is given enabled. The later button below is not passed it and keeps the
        // component's default.
        LitresButton(
            modifier = Modifier
                .testTag(
                    tag = ConfirmPhoneNumberLayoutTestTags.CONFIRM_PHONE_NUMBER_LAYOUT_CONTINUE_BTN_TAG,
                ),
            text = stringResource(
                id = R.string.authorization_continue,
            ),
            onClick = callbacks.onContinueClick,
            enabled = enabled,
        )
        LitresSpacer(
            height = Dp(24f),
        )
        // The Secondary type marks this as the lesser choice. It stays wired to onLaterClick
        // whatever enabled is.
        LitresButton(
            modifier = Modifier
                .testTag(
                    tag = ConfirmPhoneNumberLayoutTestTags.CONFIRM_PHONE_NUMBER_LAYOUT_LATER_BTN_TAG,
                ),
            type = ButtonType.Secondary,
            text = stringResource(
                id = R.string.authorization_later,
            ),
            onClick = callbacks.onLaterClick,
        )
    }
    // This sits outside the Column, so it takes no layout space. The failure is passed both as the
    // trigger value and, through the lambda, as the source of the text.
    ShowToastEffect(
        showToast = failure,
    ) {
        // The safe call yields null when failure is null. Otherwise toastFailureText builds the
        // message from that failure.
        failure?.let { toastFailureText(it) }
    }
}

/**
 * The preview uses a placeholder number and the REGULAR source, so the general description is
 * shown. Failure is null, so no toast text is built.
 */
@Preview(showBackground = true)
@Composable
fun ConfirmPhoneNumberLayoutPreview() {
    PreviewLitresTheme {
        ConfirmPhoneNumberLayout(
            phoneNumber = "+7 000 000-00-00",
            ralvaNoSource = RalvaNoSource.REGULAR,
            enabled = true,
            failure = null,
            callbacks = ConfirmPhoneNumberCallbacks(
                onEditPhoneClick = {},
                onContinueClick = {},
                onLaterClick = {},
            ),
        )
    }
}
