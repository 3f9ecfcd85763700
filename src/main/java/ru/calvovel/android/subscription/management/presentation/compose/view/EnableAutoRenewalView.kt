/*
 * Renders the prompt to turn on subscription auto-renewal as a warning-coloured management block.
 * The block holds a body text and one small button, with spacers between them. Callers supply the
 * click action and a flag, and the view holds no state of its own.
 */
package ru.calvovel.android.subscription.management.presentation.compose.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.backgroundWarning
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementBlock

/**
 * Renders the view with the flag off and a no-op click handler, so the button appears without its
 * loading state.
 */
@Preview(showBackground = true)
@Composable
fun EnableAutoRenewalLoadingDisabledPreview() {
    EnableAutoRenewalView(
        onEnableAutoRenewalButtonClick = {},
        isEnabled = false,
    )
}

/**
 * Same as the preview above but with the flag on, showing the button in its loading state.
 */
@Preview(showBackground = true)
@Composable
fun EnableAutoRenewalLoadingEnabledPreview() {
    EnableAutoRenewalView(
        onEnableAutoRenewalButtonClick = {},
        isEnabled = true,
    )
}

@Composable
fun EnableAutoRenewalView(
    onEnableAutoRenewalButtonClick: () -> Unit,
    isEnabled: Boolean,
) {
    // The block gets a localized title and the warning background, and this view fills only its
    // content slot.
    LitresSubscriptionManagementBlock(
        title = stringResource(R.string.subscription_management_enable_autorenewal_title),
        backgroundColor = MaterialTheme.colors.backgroundWarning,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // A 2 dp gap keeps the body text from touching the block title.
                LitresSpacer(2.dp)

                Text(
                    text = stringResource(R.string.subscription_management_enable_autorenewal_body),
                    color = MaterialTheme.colors.contentPrimary,
                    style = LitresTextStyles.bodyM,
                )

                // A wider 16 dp gap separates the explanatory text from the action button.
                LitresSpacer(16.dp)

                // isEnabled is passed only as needLoadingState, so the flag controls the button's
                // loading state rather than whether it can be clicked.
                LitresButton(
                    type = ButtonType.Primary(isDestructive = false),
                    size = ButtonSize.S,
                    text = stringResource(R.string.subscription_management_enable_autorenewal_enable_button_text),
                    onClick = onEnableAutoRenewalButtonClick,
                    needLoadingState = isEnabled,
                )
            }
        }
    )
}
