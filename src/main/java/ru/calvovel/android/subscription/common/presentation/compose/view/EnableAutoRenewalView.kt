/*
 * Shows a warning-colored block that asks the user to turn auto-renewal back on.
 * EnableAutoRenewalView passes a title and background to SubscriptionManagementBlock and supplies
 * EnableAutoRenewalBlock as its content; that content runs in ColumnScope, so its spacer, text and
 * button stack vertically. The code holds no state of its own: the click handler and the loading
 * flag both come from the caller. Two previews show the idle state and the loading state.
 */
package ru.calvovel.android.subscription.common.presentation.compose.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.getBackgroundWarning
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * The caller owns isLoading. It must set the flag to true while its request runs and back to false
 * afterwards, because nothing here changes it.
 */
@Composable
fun EnableAutoRenewalView(
    onEnableAutoRenewalButtonClick: () -> Unit,
    isLoading: Boolean
) {
    SubscriptionManagementBlock(
        title = stringResource(id = R.string.subscription_management_enable_autorenewal_title),
        backgroundColor = getBackgroundWarning(colorScheme = MaterialTheme.colorScheme),
        content = {
            EnableAutoRenewalBlock(
                isLoading = isLoading,
                onEnableAutoRenewalButtonClick = onEnableAutoRenewalButtonClick
            )
        }
    )
}

/**
 * The block's body (compiled form app.subscription.ui.EnableAutoRenewalBlock): the body text, then a
 * small primary button that shows its loader while isLoading.
 */
@Composable
private fun ColumnScope.EnableAutoRenewalBlock(
    isLoading: Boolean,
    onEnableAutoRenewalButtonClick: () -> Unit
) {
    // Adds a small 2.dp gap between the block's title and this body text.
    LitresSpacer(2.dp)
    Text(
        text = stringResource(R.string.subscription_management_enable_autorenewal_body),
        style = LitresTextStyles.bodyM.copy(color = MaterialTheme.colorScheme.contentPrimary),
    )
    // Adds a larger gap before the button to separate the action from the text.
    LitresSpacer(16.dp)
    // The button's loader follows isLoading directly, so the view rebuilds with a spinner each
    // time the caller flips the flag.
    LitresButton(
        buttonType = ButtonType.Primary(false),
        size = ButtonSize.S,
        text = stringResource(R.string.subscription_management_enable_autorenewal_enable_button_text),
        onButtonClick = onEnableAutoRenewalButtonClick,
        loading = isLoading,
    )
}

/**
 * Preview of the idle state, with a click handler that does nothing.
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

/**
 * Preview of the loading state, showing the button with its loader.
 */
@Composable
@Preview(showBackground = true)
fun EnableAutoRenewalLoadingEnabledPreview() {
    EnableAutoRenewalView(
        onEnableAutoRenewalButtonClick = {

        },
        isLoading = true
    )
}
