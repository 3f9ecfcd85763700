/*
 * Draws the email-confirmation screen and switches its content between a first-attach flow and a
 * password-change flow on isChangePassword. Data goes one way: the caller passes the address, the
 * loading flag and an optional failure, and user actions leave only through the handlers in
 * ConfirmMailCallbacks. A non-null failure both shows an error line and disables the continue
 * button, so the caller must clear it before the user can proceed. The root and the continue
 * button carry tag strings that match the constants in ConfirmMailLayoutTestTags.
 */
package ru.calvovel.android.attachmail.presentation.confirm.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.attachmail.AttachUserMailState
import ru.calvovel.android.attachmail.R
import ru.calvovel.android.attachmail.presentation.add.failureText
import ru.calvovel.android.authorization.presentation.fromHtml
import ru.calvovel.android.authorization.presentation.root.SupportClickableText
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.toAnnotatedString
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.authorization.presentation.R as ResR
import ru.calvovel.android.strings.R as StringsThemeR

/**
 * Holds no remembered state and draws everything from its parameters, so every visible change must
 * come from the caller passing new values.
 */
@Composable
public fun ConfirmMailLayout(
    mail: String,
    isChangePassword: Boolean,
    isLoading: Boolean,
    failure: AttachUserMailState.InputMail.Failure?,
    callbacks: ConfirmMailCallbacks,
) {
    Column(
        modifier = Modifier.testTag("CONFIRM_MAIL_LAYOUT_ROOT_TAG"),
        horizontalAlignment = Alignment.Start
    ) {
        // The orange mail icon is drawn only in the first-attach flow. The 24dp spacer below it is
        // drawn in both flows, so the password-change variant starts with blank space above the
        // title.
        if (isChangePassword.not()) {
            Icon(
                imageVector =
                    ImageVector.vectorResource(
                        R.drawable.confirm_mail_icon
                    ),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.accentOrangeContent
            )
        }
        LitresSpacer(24.dp)
        Text(
            text =
                stringResource(
                    R.string.authorization_confirm_email
                ),
            style =
                LitresTextStyles.title1,
            color =
                MaterialTheme.colorScheme.contentPrimary
        )
        LitresSpacer(24.dp)
        // Only the description wording differs between the flows; its style and color stay the
        // same.
        Text(
            text =
                if (isChangePassword) {
                    stringResource(
                        R.string.change_password_confirm_email_description
                    )
                } else {
                    stringResource(
                        R.string.authorization_confirm_email_description
                    )
                },
            style =
                LitresTextStyles.bodyL,
            color =
                MaterialTheme.colorScheme.contentPrimary
        )
        LitresSpacer(24.dp)
        // When changing the password, the address sits centred in its own row with an inline edit
        // icon. In the other flow the address is placed inside a sentence instead.
        if (isChangePassword) {
            Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                Text(
                    text = mail,
                    style =
                        LitresTextStyles.subhead
                )
                LitresSpacer(8.dp)
                ClickableIcon(
                    imageVector =
                        ImageVector.vectorResource(
                            ResR.drawable.ic_edit
                        ),
                    contentDescription =
                        stringResource(
                            StringsThemeR.string.change_label
                        ),
                    tint =
                        MaterialTheme.colorScheme.contentGray3,
                    onClick = { callbacks.onEditMailClick() }
                )
            }
        } else {
            // The string resource is formatted with the address, parsed by fromHtml and turned
            // into an AnnotatedString, so markup in the translated text is rendered rather than
            // shown as raw tags.
            Text(
                text =
                    stringResource(
                        R.string.authorization_confirm_email_will_send_the_code,
                        mail
                    ).fromHtml().toAnnotatedString(),
                style =
                    LitresTextStyles.bodyL,
                color =
                    MaterialTheme.colorScheme.contentPrimary
            )
        }
        // run only groups the optional error block and adds nothing else.
        run {
            // The error line and its 12dp spacer are added only when a failure exists, and
            // failureText chooses the message for that failure.
            if (failure != null) {
                LitresSpacer(12.dp)
                Text(
                    modifier =
                        Modifier.testTag(
                            "START_AUTH_LAYOUT_ENTER_EMAIL_OR_LOGIN_TEXT_TAG"
                        ),
                    text =
                        failureText(
                            failure
                        ),
                    style =
                        LitresTextStyles.bodyL,
                    color =
                        MaterialTheme.colorScheme.error
                )
            }
        }
        LitresSpacer(24.dp)
        // enabled depends only on failure, so the button stays disabled while a failure is present
        // even if isLoading is false. isLoading is passed through unchanged.
        LitresButton(
            onClick = callbacks.onContinueClick,
            isLoading = isLoading,
            text =
                stringResource(
                    StringsThemeR.string.authorization_continue
                ),
            enabled = failure == null,
            modifier =
                Modifier.testTag(
                    "CONFIRM_MAIL_LAYOUT_CONTINUE_BTN"
                )
        )
        LitresSpacer(24.dp)
        // The bottom action is a support link when changing the password and a blue edit-email
        // text otherwise. The edit icon above and this text both call the same onEditMailClick.
        if (isChangePassword) {
            SupportClickableText(onClick = callbacks.onSupportClick)
        } else {
            // ClickableText reports the offset of the tapped character. That offset is ignored
            // here, so a tap anywhere on the text starts editing.
            ClickableText(
                modifier =
                    Modifier.testTag(
                        "INPUT_PHONE_LAYOUT_CLICKABLE_TEXT_TAG"
                    ),
                text =
                    AnnotatedString(
                        text =
                            stringResource(
                                StringsThemeR.string.authorization_confirm_email_edit_email
                            )
                    ),
                style =
                    LitresTextStyles.bodyM.copy(
                        color =
                            MaterialTheme.colorScheme.accentBlueContent
                    ),
                onClick = { _: Int -> callbacks.onEditMailClick() }
            )
        }
    }
}

/**
 * Design-time preview of the first-attach variant, with no failure, no loading and handlers that
 * do nothing.
 */
@Preview(showBackground = true)
@Composable
public fun ConfirmMailLayoutPreview() {
    PreviewLitresTheme {
        ConfirmMailLayout(
            mail = "reader@mail.example",
            isChangePassword = false,
            isLoading = false,
            failure = null,
            callbacks = ConfirmMailCallbacks(
                onEditMailClick = {},
                onContinueClick = {},
                onSupportClick = {}
            )
        )
    }
}
