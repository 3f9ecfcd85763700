/*
 * Shows an order-support modal that picks its container by screen size: a bottom sheet on
 * phone-sized displays and a centered dialog on anything else, both hosting the same content
 * column. The content has a title row with a close icon, two text blocks, and two buttons. Each
 * control calls a lambda from the shared callbacks object. Dismissal always ends in
 * onSupportModalDismissRequested. The sheet variant wraps that callback so the close icon first
 * hides the sheet and only then reports dismissal, while dismissing the sheet by other means calls
 * the original callback directly.
 */
package ru.calvovel.android.paper.orderdetails.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import kotlinx.coroutines.launch

import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.compose.color.getContentGray3
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.paper.orderdetails.R
import ru.calvovel.android.paper.orderdetails.presentation.WelvoViaDetailsCallbacks

@Composable
internal fun SupportModal(callbacks: WelvoViaDetailsCallbacks) {
    // Only the PHONE breakpoint gets the bottom sheet; every other breakpoint value falls through
    // to the dialog.
    if (LocalContext.current.getDisplayBreakpoint() == DisplayBreakpoint.PHONE) {
        SupportBottomSheet(callbacks)
    } else {
        SupportDialog(callbacks)
    }
}

@Composable
private fun Header(
    onCloseClicked: () -> Unit
) {
    Row(
        Modifier
            .padding(
                vertical = 8.dp
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f lets the title take all width left after the 24dp icon, so a long title wraps
        // instead of pushing the close icon out of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.paperbook_questions_about_order),
            style = LitresTextStyles.title2,
            color = MaterialTheme.colorScheme.getContentPrimary()
        )
        // The row aligns children to the top, so the icon overrides that to sit vertically
        // centered against the title.
        ClickableIcon(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterVertically),
            imageVector = ImageVector.vectorResource(R.drawable.ic_ab_close),
            contentDescription = stringResource(R.string.reader_label_close),
            tint = MaterialTheme.colorScheme.getContentGray3(),
            onClick = onCloseClicked
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SupportBottomSheet(
    callbacks: WelvoViaDetailsCallbacks
) {
    // This scope is tied to the composition, so a pending hide coroutine is cancelled if the sheet
    // leaves composition.
    val scope = rememberCoroutineScope()
    // Skipping the partially expanded state makes the sheet open at full height and hide straight
    // to hidden, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // With no drag handle and zero content insets, the sheet applies no system-bar padding of its
    // own, and SupportContent's spacers set all vertical spacing.
    ModalBottomSheet(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.background,
        onDismissRequest = callbacks.onSupportModalDismissRequested,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        content = {
            // The close button animates the sheet away before reporting the dismissal
            SupportContent(
                this,
                callbacks.copy(
                    onSupportModalDismissRequested = {
                        scope.launch {
                            // hide suspends until the slide-out animation finishes, so the
                            // dismissal is reported only after the sheet is visibly gone.
                            sheetState.hide()
                            callbacks.onSupportModalDismissRequested()
                        }
                    }
                )
            )
        },
    )
}

/**
 * The ColumnScope is passed in explicitly because the spacers are ColumnScope extensions. Both
 * callers hand over their enclosing scope: the sheet's content lambda and the dialog's Column.
 */
@Composable
private fun SupportContent(
    columnScope: ColumnScope,
    callbacks: WelvoViaDetailsCallbacks
) = with(columnScope) {
    columnScope.LitresSpacer(16.dp)
    Header(
        onCloseClicked = callbacks.onSupportModalDismissRequested
    )
    columnScope.LitresSpacer(8.dp)
    Text(
        text = stringResource(R.string.paperbook_contact_chitai_gorod_support),
        style = LitresTextStyles.bodyM,
        color = MaterialTheme.colorScheme.getContentPrimary()
    )
    columnScope.LitresSpacer(8.dp)
    Text(
        text = stringResource(R.string.paperbook_support_hours),
        style = LitresTextStyles.bodyM,
        color = MaterialTheme.colorScheme.getContentPrimary()
    )
    columnScope.LitresSpacer(24.dp)
    // The primary button and the secondary call button below forward clicks untouched; only the
    // dismissal callback is ever rewrapped.
    LitresButton(
        text = stringResource(R.string.paperbook_send_request),
        size = ButtonSize.L,
        onClick = callbacks.onSupportWriteButtonClicked,
    )
    columnScope.LitresSpacer(8.dp)
    LitresButton(
        type = ButtonType.Secondary,
        size = ButtonSize.L,
        text = stringResource(R.string.paperbook_call),
        onClick = callbacks.onSupportCallButtonClicked,
    )
    columnScope.LitresSpacer(16.dp)
}

@Composable
private fun SupportDialog(
    callbacks: WelvoViaDetailsCallbacks
) {
    // The dialog passes the raw dismissal callback both to onDismissRequest and, through
    // SupportContent, to the close icon, so neither path animates before reporting.
    Dialog(
        onDismissRequest = callbacks.onSupportModalDismissRequested,
        content = {
            Column(
                Modifier.background(MaterialTheme.colorScheme.background)
            ) { SupportContent(this, callbacks) }
        }
    )
}
