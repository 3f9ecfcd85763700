/*
 * Draws the error state for coupon redemption inside a column: an error icon, a generic error
 * title, a message picked by whether the failure was a lost connection, and a retry button. The
 * layout holds no state; the caller decides the noConnection flag and what retry does through
 * onRetryClick. The preview shows it centered in a full-size, non-scrolling root container with
 * the generic redemption message.
 */
package ru.calvovel.android.features.coupons.ui.layouts

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresRootContainer
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * As a ColumnScope extension it can only be placed inside a column, where its pieces stack in call
 * order with fixed spacers between them.
 */
@Composable
fun ColumnScope.RedeemingErrorLayout(
    noConnection: Boolean,
    onRetryClick: () -> Unit,
) {
    LitresSpacer(size = 40.dp)
    Icon(
        modifier = Modifier.size(48.dp),
        imageVector = ImageVector.vectorResource(id = ru.calvovel.android.commons.R.drawable.ic_error),
        contentDescription = null,
    )
    LitresSpacer(size = 10.dp)
    Text(
        text = stringResource(id = ru.calvovel.android.strings.R.string.error),
        color = MaterialTheme.colorScheme.contentPrimary,
        style = LitresTextStyles.bodyL,
    )
    LitresSpacer(size = 10.dp)
    Text(
        text = stringResource(
            id = if (noConnection) {
                ru.calvovel.android.strings.R.string.error_no_connection
            } else {
                ru.calvovel.android.strings.R.string.error_redeeming_coupon
            },
        ),
        color = MaterialTheme.colorScheme.contentPrimary,
        style = LitresTextStyles.bodyL,
    )
    LitresSpacer(size = 16.dp)
    // widthIn caps the button at 192dp without forcing a width, so it can still be narrower.
    LitresButton(
        modifier = Modifier
            .widthIn(max = 192.dp),
        type = ButtonType.Secondary,
        size = ButtonSize.S,
        text = stringResource(id = ru.calvovel.android.strings.R.string.device_local_books_try_agaun),
        onClick = onRetryClick,
    )
}

@Preview
@Composable
fun RedeemingErrorLayoutPreview() {
    // Passing false shows the generic redemption failure, not the no-connection message.
    LitresRootContainer(
        Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        scrollable = false,
    ) { RedeemingErrorLayout(false, {}) }
}
