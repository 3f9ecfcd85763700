/*
 * Shows the subscription management options in a modal bottom sheet, with a title row and close
 * icon above a lazily built list of option rows. Tapping an enabled row passes that item to
 * onItemClick, and the sheet does not close itself on item taps. The close icon launches a
 * coroutine that hides the sheet and then calls onDismissRequest. Dismissals that ModalBottomSheet
 * handles itself go straight to onDismissRequest. Rows are built by index from the items list, so
 * items[i] is drawn at position i.
 */
package ru.calvovel.android.subscription.management.presentation.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.launch

import ru.calvovel.android.commons.extensions.isTablet10
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import app.di.typed

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LitresSubscriptionManagementOptionsBottomSheet(
    items: List<ManagementOptionsBottomSheetItem>,
    onItemClick: (ManagementOptionsBottomSheetItem) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Coroutines launched from this scope are cancelled when the sheet leaves composition, so a
    // pending hide never outlives the sheet.
    val scope = rememberCoroutineScope()
    // With the partially expanded state skipped, the sheet opens fully expanded and moves only
    // between expanded and hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keeps the list's scroll position across recompositions of the sheet.
    val lazyListState = rememberLazyListState()

    // No drag handle is drawn and the content window insets are all zero, so the content is not
    // padded away from the system bars.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        sheetMaxWidth = if (LocalContext.current.isTablet10) {
            // When isTablet10 holds, the sheet is capped at 640 dp wide. Otherwise Dp.Unspecified
            // sets no width limit.
            640.dp
        } else {
            Dp.Unspecified
        },
        containerColor = MaterialTheme.colorScheme.background,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // The sheet is hidden with its animation before the dismiss callback runs
        Header(
            onClose = {
                scope.launch(
                    block = LitresSubscriptionManagementOptionsBottomSheetLitresSubscriptionManagementOptionsBottomSheetClosure2x1x1x1x1(
                        sheetState,
                        onDismissRequest
                    )
                )
            }
        )
        // Only visible rows are composed, and no keys are given, so rows are identified by their
        // position.
        LazyColumn(state = lazyListState) {
            // The content type for index i comes from items[i] passed to a function that returns
            // null, so every row has the same null type and rows can reuse each other's
            // compositions. The item content draws items[i] with
            // ManagementOptionsBottomSheetItemRow and the shared onItemClick.
            items(
                count = items.size,
                contentType = LitresSubscriptionManagementOptionsBottomSheetLitresSubscriptionManagementOptionsBottomSheetLambdaInlinedItemsDefaultClosure1x0x1x0x3(
                    LitresSubscriptionManagementOptionsBottomSheetLitresSubscriptionManagementOptionsBottomSheetLambdaInlinedItemsDefaultClosure1x0x1x0x1,
                    items
                ),
                itemContent = LitresSubscriptionManagementOptionsBottomSheetLitresSubscriptionManagementOptionsBottomSheetLambdaInlinedItemsDefaultClosure1x0x1x0x4(
                    items,
                    onItemClick
                ).typed()
            )
        }
    }
}

/**
 * Title row of the sheet: localized title text on the left and a close icon on the right that
 * calls onClose.
 */
@Composable
fun Header(
    onClose: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the title all the width left after the 8 dp spacer and the 24 dp icon,
        // so a long title wraps instead of pushing the icon out of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.subscription_manage),
            style = LitresTextStyles.title2,
            color = MaterialTheme.colorScheme.contentPrimary
        )
        LitresSpacer(8.dp)
        // The icon is centred vertically, which overrides the row's Top alignment. A two-line
        // title therefore keeps the icon level with its middle.
        ClickableIcon(
            modifier = Modifier
                .size(size = 24.dp)
                .align(Alignment.CenterVertically),
            imageVector = ImageVector.vectorResource(ru.calvovel.android.commons.R.drawable.ic_ab_close),
            contentDescription = stringResource(R.string.reader_label_close),
            tint = MaterialTheme.colorScheme.contentGray3,
            onClick = onClose,
        )
    }
}

/**
 * One option row: icon, 8 dp gap, then label, with taps reported through onItemClick only when the
 * item is enabled.
 */
@Composable
fun ManagementOptionsBottomSheetItemRow(
    item: ManagementOptionsBottomSheetItem,
    onItemClick: (ManagementOptionsBottomSheetItem) -> Unit,
) {
    // clickable comes before padding, so the touch area includes the 12 dp above and below the
    // content. With isEnabled false, taps are ignored and onItemClick is never called.
    Row(
        modifier = Modifier
            .clickable(
                enabled = item.isEnabled,
                onClick = { onItemClick(item) }
            )
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, with a null contentDescription, so screen readers rely on the
        // label. 4 dp of padding around the 24 dp icon makes it take 32 dp.
        Icon(
            modifier = Modifier
                .padding(4.dp)
                .size(24.dp),
            painter = painterResource(item.iconResId),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.contentPrimary
        )
        LitresSpacer(8.dp)
        // The label takes all width left after the icon and spacer.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(item.textResId),
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.contentPrimary,
            fontWeight = FontWeight.Medium
        )
    }
}
