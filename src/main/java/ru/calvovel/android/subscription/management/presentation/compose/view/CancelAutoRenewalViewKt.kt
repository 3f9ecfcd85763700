/*
 * Shows the subscription cancel button with 16 dp horizontal and 8 dp vertical padding, plus two
 * previews of it in the enabled and disabled states.
 */
package ru.calvovel.android.subscription.management.presentation.compose.view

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
import ru.calvovel.android.subscription.R

/**
 * Each preview passes a click handler that does nothing, and the two previews differ only in
 * isEnabled.
 */
@Preview(showBackground = true)
@Composable
fun CancelAutoRenewalLoadingDisabledPreview() {
    CancelAutoRenewalView(isEnabled = false, onCancelAutoRenewalButtonClick = {})
}

@Preview(showBackground = true)
@Composable
fun CancelAutoRenewalLoadingEnabledPreview() {
    CancelAutoRenewalView(isEnabled = true, onCancelAutoRenewalButtonClick = {})
}

/**
 * The view keeps no state of its own, so the caller must recompose it with a new isEnabled to
 * change the button.
 */
@Composable
fun CancelAutoRenewalView(isEnabled: Boolean, onCancelAutoRenewalButtonClick: () -> Unit) {
    Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        LitresButton(
            type = if (isEnabled) ButtonType.Secondary else ButtonType.Tertiary,
            size = ButtonSize.S,
            text = stringResource(R.string.subscription_cancel),
            enabled = isEnabled,
            onClick = onCancelAutoRenewalButtonClick,
        )
    }
}
