/*
 * Draws the create-profile step of authorization. From top to bottom it shows a title, the email
 * with an edit icon, a free-mail note, and an agreement checkbox beside clickable terms text.
 * Below these it shows either an error message or a continue button. All state is supplied by the
 * caller: mail, isChecked, isEnabled and errorCode come in as parameters, and every user action
 * leaves through the AuthCreateProfileCallbacks bundle. The preview keeps a local remembered
 * checkbox state so toggling works inside AuthLayout.
 */
package ru.calvovel.android.auth.presentation.login.profile.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.authorization.presentation.tooManyRequests
import ru.calvovel.android.authorization.presentation.root.AuthLayout
import ru.calvovel.android.authorization.presentation.root.agreementText
import ru.calvovel.android.design.compose.color.accentGreenContent
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresCheckbox
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * The layout keeps no state of its own, so what it shows changes only when the caller recomposes
 * it with new arguments. errorCode decides the bottom of the screen: any non-null value replaces
 * the continue button with an error text.
 */
@Composable
internal fun AuthCreateProfileLayout(
    isEnabled: Boolean,
    mail: String,
    isChecked: Boolean,
    callbacks: AuthCreateProfileCallbacks,
    errorCode: Int?
) {
    // The testTag strings let tests find these nodes, so keep them in step with any lookup that
    // uses them.
    Column(
        modifier = Modifier.testTag("AUTH_CREATE_PROFILE_LAYOUT_ROOT_TAG"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.authorization_create_profile),
            modifier = Modifier.testTag("AUTH_CREATE_PROFILE_LAYOUT_TITLE_TEXT_TAG"),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.title1
        )
        LitresSpacer(height = 24.dp)
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = mail,
                modifier = Modifier.testTag("AUTH_CREATE_PROFILE_LAYOUT_EMAIL_TEXT_TAG"),
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.bodyL.copy(fontWeight = FontWeight.Bold)
            )
            LitresSpacer(width = 8.dp)
            // The drawable is taken from the auth module's R by its full name because the imported
            // R points to the strings module.
            ClickableIcon(
                imageVector = ImageVector.vectorResource(id = ru.calvovel.android.auth.R.drawable.ic_edit),
                contentDescription = stringResource(id = ru.calvovel.android.strings.R.string.change_label),
                onClick = callbacks.onEditClick,
                tint = MaterialTheme.colorScheme.contentGray3,
            )
        }
        LitresSpacer(height = 8.dp)
        Text(
            text = stringResource(id = R.string.authorization_free_mail),
            modifier = Modifier.testTag("AUTH_CREATE_PROFILE_LAYOUT_FREE_MAIL_TEXT_TAG"),
            color = MaterialTheme.colorScheme.accentGreenContent,
            style = LitresTextStyles.bodyL.copy(fontWeight = FontWeight.Bold)
        )
        LitresSpacer(height = 24.dp)
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The checkbox is controlled. It shows isChecked and changes only after the caller
            // handles onCheckedChange and passes a new value back.
            LitresCheckbox(
                modifier = Modifier.testTag("AUTH_CREATE_PROFILE_LAYOUT_CHECKBOX_TAG"),
                checked = isChecked,
                onCheckedChange = callbacks.onCheckedChange
            )
            LitresSpacer(width = 12.dp)
            // The click handler ignores the character offset, so a tap anywhere in the agreement
            // text calls onTermsClick. align(Alignment.Bottom) overrides the Row's Top alignment
            // for this child only.
            ClickableText(
                text = agreementText(),
                style = LitresTextStyles.bodyM.copy(color = MaterialTheme.colorScheme.contentPrimary),
                onClick = { callbacks.onTermsClick() },
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .testTag("AUTH_CREATE_PROFILE_LAYOUT_CLICKABLE_TEXT_TAG")
            )
        }
        // While an error is shown there is no continue button at all. For example, a non-null
        // errorCode renders tooManyRequests(errorCode), and null renders the button instead.
        if (errorCode != null) {
            LitresSpacer(height = 8.dp)
            Text(
                text = tooManyRequests(errorCode),
                modifier = Modifier.padding(end = 16.dp),
                color = MaterialTheme.colorScheme.error,
                style = LitresTextStyles.capture
            )
        } else {
            LitresSpacer(height = 24.dp)
            // Only isEnabled controls whether the button is enabled. isChecked is not read here,
            // so any rule tying the checkbox to the button must come from the caller.
            LitresButton(
                modifier = Modifier.testTag("AUTH_CREATE_PROFILE_LAYOUT_CONTINUE_BTN_TAG"),
                text = stringResource(R.string.authorization_continue),
                onClick = callbacks.onContinueClick,
                enabled = isEnabled
            )
        }
    }
}

@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun AuthCreateProfileLayoutPreview() {
    // The state is remembered so the preview checkbox actually toggles between recompositions.
    var isChecked by remember { mutableStateOf(true) }
    // The callbacks are created once, but the lambda writes through the delegated state, so
    // updates still reach isChecked.
    val callbacks = remember {
        AuthCreateProfileCallbacks(
            onEditClick = {},
            onTermsClick = {},
            onCheckedChange = { isChecked = it },
            onContinueClick = {}
        )
    }
    AuthLayout(
        onBack = { },
        onClose = { },
    ) {
        // Passing a null errorCode makes the preview show the continue-button branch.
        AuthCreateProfileLayout(
            isEnabled = true,
            mail = "user@mail.example",
            isChecked = isChecked,
            callbacks = callbacks,
            errorCode = null
        )
    }
}
