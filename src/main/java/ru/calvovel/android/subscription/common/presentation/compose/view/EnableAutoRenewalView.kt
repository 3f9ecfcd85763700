package ru.calvovel.android.subscription.common.presentation.compose.view

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.calvovel.android.design.compose.color.getBackgroundWarning
import ru.calvovel.android.strings.R

/**
 * Warning-coloured management block that offers to turn auto-renewal back on; isLoading and the
 * click callback are passed straight to EnableAutoRenewalBlock.
 */
@Composable
fun EnableAutoRenewalView(
    onEnableAutoRenewalButtonClick: () -> Unit,
    isLoading: Boolean
) {
    SubscriptionManagementBlock(
        title = stringResource(id = R.string.subscription_management_enable_autorenewal_title),
        backgroundColor = getBackgroundWarning(colorScheme = MaterialTheme.colorScheme),
        body = {
            EnableAutoRenewalBlock(
                isLoading = isLoading,
                onEnableAutoRenewalButtonClick = onEnableAutoRenewalButtonClick
            )
        }
    )
}

/**
 * The two previews differ only in isLoading and have no-op click handlers.
 */
@Composable
@Preview(showBackground = true)
fun EnableAutoRenewalLoadingDisabledPreview() {
    EnableAutoRenewalView(
        onEnableAutoRenewalButtonClick = {

        },
        isLoading = false
    )
}

@Composable
@Preview(showBackground = true)
fun EnableAutoRenewalLoadingEnabledPreview() {
    EnableAutoRenewalView(
        onEnableAutoRenewalButtonClick = {

        },
        isLoading = true
    )
}
