/*
 * Renders the order-details screen for the loaded state. ContentLayout stacks three things in a
 * Box: a scrollable container holding FullOrderInfo, an optional cancel-order dialog and an
 * optional support modal. Every user action goes out through the WelvoViaDetailsCallbacks object,
 * so these composables hold no state of their own. Whether each overlay is shown, and whether
 * cancellation is in progress, comes from the caller's flags rather than from uiState.
 */
package ru.calvovel.android.paper.orderdetails.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ChipSize
import ru.calvovel.android.design.compose.components.LitresChip
import ru.calvovel.android.design.compose.components.LitresRootContainer
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.paper.orderdetails.R
import ru.calvovel.android.paper.orderdetails.presentation.WelvoViaDetailsCallbacks
import ru.calvovel.android.paper.orderdetails.presentation.WelvoViaDetailsUiState
import ru.calvovel.android.paper.presentation.WelvoViaInfo

@Suppress("CyclomaticComplexMethod")
@Composable
fun ContentLayout(
    uiState: WelvoViaDetailsUiState.Content,
    callbacks: WelvoViaDetailsCallbacks,
    showCancelOrderDialog: Boolean,
    showSupportModal: Boolean,
    isCancelOrderInProgress: Boolean,
    bottomPadding: Dp,
    modifier: Modifier = Modifier
) {
    // The callback passed to onFirstVisible is attached to the outer Box, so it covers the whole
    // content layout and not just one item inside it.
    Box(
        modifier = modifier
            .onFirstVisible(callback = callbacks.onContentFirstVisible),
        contentAlignment = Alignment.TopCenter
    ) {
        // The caller's bottomPadding goes on the scrollable content, not on the container. The
        // container still fills the screen, while the last items can scroll clear of whatever sits
        // at the bottom edge.
        LitresRootContainer(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            contentModifier = Modifier.padding(bottom = bottomPadding),
            isScrollable = true,
            withBottomInsets = false,
        ) {
            FullOrderInfo(uiState, callbacks)
        }
        // The overlays are declared after the container inside the Box, so they are drawn on top
        // of the order details.
        if (showCancelOrderDialog) {
            // The dialog's buttons are disabled while a cancellation is running, so a second
            // confirm cannot be sent before the first one finishes.
            CancelOrderDialog(
                onConfirmButtonClick = callbacks.onCancelOrderDialogConfirmButtonClicked,
                onDismissButtonClick = callbacks.onCancelOrderDialogDismissButtonClicked,
                enabled = !isCancelOrderInProgress,
            )
        }
        if (showSupportModal) {
            SupportModal(callbacks)
        }
    }
}

@Composable
@Suppress("CyclomaticComplexMethod")
private fun ColumnScope.FullOrderInfo(
    content: WelvoViaDetailsUiState.Content,
    callbacks: WelvoViaDetailsCallbacks,
) {

    LitresChip(ChipSize.S, content.chipType)

    // With an expiry date the gap below the chip is 8dp, then the text, then 4dp plus 12dp.
    // Without one it is just 12dp.
    if (content.orderPickupExpireAt != null) {
        LitresSpacer(8.dp)
        Text(
            text = stringResource(R.string.paperbook_storage_until, content.orderPickupExpireAt),
            color = MaterialTheme.colorScheme.contentGray2,
            style = LitresTextStyles.capture
        )
        LitresSpacer(4.dp)
    }

    LitresSpacer(12.dp)
    // When cancellation is not available, null is passed instead of
    // callbacks.onCancelButtonClicked, so no cancel callback is wired.
    WelvoViaInfo(
        model = content.welvoViaInfoUiModel,
        onCancelButtonClick = if (!content.isCancelOrderAvailable) {
            null
        } else {
            callbacks.onCancelButtonClicked
        }

    )

    LitresSpacer(36.dp)

    // The divider separates the order info from the support links. There are 36dp above it and
    // 12dp below it.
    HorizontalDivider(
        color = MaterialTheme.colorScheme.contentGray5
    )
    LitresSpacer(12.dp)

    SupportBlock(
        onPaySupportClicked = callbacks.onPaySupportClicked,
        onDeliverySupportClicked = callbacks.onDeliverySupportClicked
    )
}

/**
 * Shows a bold heading and two tappable blue lines, one for payment questions and one for delivery
 * questions. Each line forwards its click to the callback it was given.
 */
@Composable
private fun ColumnScope.SupportBlock(
    onPaySupportClicked: () -> Unit,
    onDeliverySupportClicked: () -> Unit
) {
    Text(
        text = stringResource(R.string.paperbook_need_help_with_order),
        color = MaterialTheme.colorScheme.contentPrimary,
        fontWeight = FontWeight.Bold,
        style = LitresTextStyles.bodyL
    )
    LitresSpacer(12.dp)
    Text(
        text = stringResource(R.string.paperbook_payment_questions),
        modifier = Modifier.clickable(
            onClick = { onPaySupportClicked() }
        ),
        color = MaterialTheme.colorScheme.accentBlueContent,
        style = LitresTextStyles.bodyM
    )
    LitresSpacer(8.dp)
    Text(
        text = stringResource(R.string.paperbook_delivery_questions),
        modifier = Modifier.clickable(
            onClick = { onDeliverySupportClicked() }
        ),
        color = MaterialTheme.colorScheme.accentBlueContent,
        style = LitresTextStyles.bodyM
    )
}
