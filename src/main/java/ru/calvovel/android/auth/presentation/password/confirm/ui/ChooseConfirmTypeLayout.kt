/*
 * Shows a screen for choosing how to confirm, with a mail option and a password option, and passes
 * each tap straight to the matching lambda in PasswordConfirmationCallbacks.
 * ChooseConfirmTypeLayout stacks a title, a description, two OptionRow entries split by a divider,
 * and support text at the bottom. No state is kept here: all input leaves through the callbacks
 * object the caller provides. The preview wraps the layout in AuthLayout with no-op handlers.
 */
package ru.calvovel.android.auth.presentation.password.confirm.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvovel.android.auth.R
import ru.calvovel.android.auth.presentation.password.confirm.PasswordConfirmationCallbacks
import ru.calvovel.android.authorization.presentation.root.AuthLayout
import ru.calvovel.android.authorization.presentation.root.SupportClickableText
import ru.calvovel.android.design.compose.color.getContentGray3
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
internal fun ChooseConfirmTypeLayout(callbacks: PasswordConfirmationCallbacks) {
    // The outer column fills the width with 16dp padding on all sides, so every child, the option
    // rows too, is inset by 16dp from the screen edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(
                id = R.string.choose_confirmation_type_title
            ),
            style = LitresTextStyles.title1,
            color = MaterialTheme.colorScheme.getContentPrimary()
        )

        LitresSpacer(24.dp)

        Text(
            text = stringResource(
                id = R.string.choose_confirmation_type_description
            ),
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.getContentPrimary()
        )

        // The option group gets its own 8dp vertical padding, which adds to the 8dp inside each
        // row; this is the only gap between the description and the first option.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
        ) {
            // The mail row hands over the onMailClicked lambda itself, so a tap calls exactly what
            // the caller gave, with no arguments.
            OptionRow(
                label = stringResource(
                    id = R.string.info_for_login_mail_title
                ),
                description = stringResource(
                    id = R.string.code_will_come_to_email
                ),
                onClick = callbacks.onMailClicked
            )

            HorizontalDivider(
                modifier = Modifier.padding(vertical = 8.dp),
                color = MaterialTheme.colorScheme.getContentGray3()
            )

            // The password option uses the same OptionRow as the mail option, so both rows look
            // the same and differ only in text and in which callback a tap fires.
            OptionRow(
                label = stringResource(
                    id = R.string.authorization_password
                ),
                description = stringResource(
                    id = R.string.enter_account_password
                ),
                onClick = callbacks.onPasswordClicked
            )
        }

        // The support callback goes to SupportClickableText unchanged; this layout does nothing
        // with it itself.
        SupportClickableText(callbacks.onSupportClicked)
    }
}

@Preview
@Composable
fun ChooseConfirmTypeLayoutPreview() {
    // remember keeps one callbacks instance across recompositions of the preview; the three empty
    // lambdas make every tap a no-op.
    val callbacks = remember {
        PasswordConfirmationCallbacks({}, {}, {})
    }
    // AuthLayout gets two no-op lambdas, and this screen is its trailing content, so the preview
    // shows it inside that wrapper.
    AuthLayout({}, {}) {
        ChooseConfirmTypeLayout(callbacks = callbacks)
    }
}

@Composable
fun OptionRow(
    label: String,
    description: String,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the 8dp vertical padding falls inside the tap area;
    // swapping them would leave that padding outside it. Because the row fills the width, a tap
    // anywhere across it fires onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the text column all the width the icon leaves free, so the arrow stays
        // at the end and long labels wrap.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = label,
                style = LitresTextStyles.bodyL,
                color = MaterialTheme.colorScheme.getContentPrimary(),
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(bottom = 2.dp)
            )
            Text(
                text = description,
                style = LitresTextStyles.capture,
                color = MaterialTheme.colorScheme.getContentPrimary()
            )
        }

        // The arrow uses the same gray3 tint as the divider between the options.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = "Arrow",
            tint = MaterialTheme.colorScheme.getContentGray3()
        )
    }
}
