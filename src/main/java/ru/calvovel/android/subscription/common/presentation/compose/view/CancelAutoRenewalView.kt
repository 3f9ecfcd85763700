/*
 * Renders a small cancel-subscription button inset 16dp horizontally and 8dp vertically, plus two
 * previews for its enabled and disabled states. The caller passes only whether auto-renewal is on.
 * That one flag both enables the button and picks its style, so once renewal is off the button
 * shows as tertiary and cannot be used. Tapping it only forwards to the caller's callback. Nothing
 * is stored here, so the view reflects whatever flag it is given on each recomposition.
 */
package ru.calvovel.android.subscription.common.presentation.compose.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.strings.R

@Preview(showBackground = true)
@Composable
fun CancelAutoRenewalLoadingEnabledPreview() {
    CancelAutoRenewalView(
        autoRenewEnabled = true,
        onCancelAutoRenewalButtonClick = {}
    )
}

@Preview(showBackground = true)
@Composable
fun CancelAutoRenewalLoadingDisabledPreview() {
    CancelAutoRenewalView(
        autoRenewEnabled = false,
        onCancelAutoRenewalButtonClick = {}
    )
}

@Composable
fun CancelAutoRenewalView(
    autoRenewEnabled: Boolean,
    onCancelAutoRenewalButtonClick: () -> Unit
) {
    Box(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 8.dp
        )
    ) {
        // Secondary marks the active state and Tertiary the inactive one. This choice must stay in
        // step with the enabled argument below, which uses the same flag.
        val buttonType = if (autoRenewEnabled) {
            ButtonType.Secondary
        } else {
            ButtonType.Tertiary
        }
        LitresButton(
            type = buttonType,
            size = ButtonSize.S,
            text = stringResource(R.string.subscription_cancel),
            onClick = onCancelAutoRenewalButtonClick,
            enabled = autoRenewEnabled
        )
    }
}
