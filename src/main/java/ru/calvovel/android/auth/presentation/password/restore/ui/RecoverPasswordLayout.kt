/*
 * Builds the password-recovery content in Compose: a title, then either a notice that a message
 * was sent for the login or a paragraph with a tappable support link. RecoverPasswordLayout picks
 * the branch from hasMail, and both branches show the login inside a formatted string resource. In
 * the no-mail branch, noMailText builds a single AnnotatedString. A tap offset on it is mapped
 * back to a string annotation, and that annotation's item is handed to onSupportClick.
 */
package ru.calvovel.android.auth.presentation.password.restore.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.authorization.presentation.fromHtml
import ru.calvovel.android.authorization.presentation.root.AuthLayout
import ru.calvovel.android.core.utils.TextParts
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.toAnnotatedString
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
public fun RecoverPasswordLayout(
    hasMail: Boolean,
    login: String,
    onSupportClick: (url: String) -> Unit,
) {
    Column {
        Text(
            text = stringResource(id = R.string.authorization_restore_password_title),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.title1,
        )
        LitresSpacer(24.dp)

        // A true hasMail shows plain, non-clickable text, so onSupportClick is never invoked in
        // that branch.
        if (hasMail) {
            Text(
                text = mailMessageSend(login = login),
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.bodyL,
            )
        } else {
            val annotatedString = noMailText(login, onSupportClick)

            // This string is resolved in composition before the remember below, where it is one of
            // the keys.
            val text = stringResource(id = R.string.authorization_restore_password_title)
            // The handler is remembered so it is rebuilt only when its keys change. It searches
            // annotations at the exact tapped offset and uses the first one found. A tap on the
            // plain text before or after the link finds no annotation, so firstOrNull yields null
            // and nothing is called.
            val onClick: (Int) -> Unit = remember(annotatedString, onSupportClick, text) {
                { offset ->
                    annotatedString.getStringAnnotations(start = offset, end = offset)
                        .firstOrNull()
                        ?.let { onSupportClick(it.item) }
                }
            }

            ClickableText(
                text = annotatedString,
                style = LitresTextStyles.bodyL.copy(color = MaterialTheme.colorScheme.contentPrimary),
                onClick = onClick,
            )
        }
    }
}

@Composable
private fun noMailText(
    login: String,
    onSupportClick: (url: String) -> Unit,
): AnnotatedString {
    // The list order sets the reading order: the HTML-parsed message with the login, then the
    // support link in accentBlueContent, then the try-another-login text.
    val textParts = listOf(
        TextParts.Text(
            stringResource(id = R.string.authorization_restore_password_without_mail, login).fromHtml().toAnnotatedString(),
        ),
        TextParts.Link(
            stringResource(id = R.string.authorization_restore_password_support),
            "",
            onSupportClick,
            false,
            MaterialTheme.colorScheme.accentBlueContent.toArgb(),
        ),
        TextParts.Text(
            stringResource(id = R.string.authorization_restore_password_try_another_login),
        ),
    )

    // The returned string is both drawn by ClickableText and searched by the click handler, so the
    // link must carry its annotation in this result.
    return textParts.toAnnotatedString()
}

/**
 * The login is formatted into the resource before HTML parsing, so markup in the resource becomes
 * text styling.
 */
@Composable
private fun mailMessageSend(
    login: String,
): AnnotatedString =
    stringResource(id = R.string.authorization_restore_password_message_send, login).fromHtml().toAnnotatedString()

/**
 * Renders the hasMail branch inside AuthLayout with no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
fun RecoverPasswordLayoutPreviewForMail() {
    AuthLayout(
        {},
        {},
    ) {
        RecoverPasswordLayout(
            hasMail = true,
            login = "user@mail.example",
            onSupportClick = {},
        )
    }
}

/**
 * Renders the no-mail branch with the support link, where taps do nothing.
 */
@Preview(showBackground = true)
@Composable
fun RecoverPasswordLayoutPreviewForLogin() {
    AuthLayout(
        {},
        {},
    ) {
        RecoverPasswordLayout(
            hasMail = false,
            login = "user@mail.example",
            onSupportClick = {},
        )
    }
}
