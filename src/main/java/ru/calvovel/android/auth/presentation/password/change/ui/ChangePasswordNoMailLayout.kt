/*
 * Draws a vertical column of a title, a subtitle, an add-mail button and a support link, separated
 * by 24dp spacers. The layout holds no state and only forwards the button and link clicks to the
 * handlers in the callbacks object it receives. The preview draws the same layout inside the
 * preview theme, using a callbacks object built with no arguments.
 */
package ru.calvovel.android.auth.presentation.password.change.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.auth.presentation.password.change.ChangePasswordNoMailCallbacks
import ru.calvovel.android.authorization.presentation.root.SupportClickableText
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
@Preview(showBackground = true)
fun ChangePasswordNoMailLayoutPreview() {
    PreviewLitresTheme {
        // ChangePasswordNoMailCallbacks() is built with no arguments here, so every handler it
        // holds must have a default value for this preview to compile.
        ChangePasswordNoMailLayout(ChangePasswordNoMailCallbacks())
    }
}

@Composable
fun ChangePasswordNoMailLayout(callbacks: ChangePasswordNoMailCallbacks) {
    Column {
        Text(
            text = stringResource(R.string.change_pass_label),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.title1,
        )

        LitresSpacer(24.dp)

        Text(
            text = stringResource(R.string.authorization_change_pass_add_mail_sub_title),
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.contentPrimary
        )

        LitresSpacer(24.dp)

        // The label comes from a mail string, but the click is routed to onContinueClick, so the
        // continue handler decides where adding a mail leads.
        LitresButton(
            text = stringResource(R.string.authorization_add_mail_title),
            onClick = callbacks.onContinueClick
        )

        LitresSpacer(24.dp)

        // Support taps pass straight to onSupportClick; the link's own text and look come from
        // SupportClickableText.
        SupportClickableText(
            onClick = callbacks.onSupportClick,
        )
    }
}
