package ru.calvovel.android.paper.orderdetails.presentation.ui

import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

/**
 * Confirmation dialog for cancelling an order. The same enabled flag drives both buttons and,
 * inverted, the back-press and outside-tap dismissal, so callers pass false while a cancel request
 * is in flight.
 */
@Composable
fun CancelOrderDialog(
    onConfirmButtonClick: () -> Unit,
    onDismissButtonClick: () -> Unit,
    enabled: Boolean
) {
    // Width is capped at 288 dp so the dialog stays narrow on tablets and wide screens.
    AlertDialog(
        modifier = Modifier.widthIn(max = 288.dp),
        title = {
            Text(
                text = stringResource(id = commonR.string.dialog_title),
                style = MaterialTheme.typography.titleBlack2Medium
            )
        },
        text = {
            Text(
                text = stringResource(id = commonR.string.are_you_sure_to_cancel_order),
                style = MaterialTheme.typography.body2Regular,
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
        dismissButton = {
            TextButton(
                enabled = enabled,
                onClick = onDismissButtonClick
            ) {
                Text(
                    text = stringResource(id = commonR.string.dialog_cancel),
                    style = MaterialTheme.typography.body2Medium
                )
            }
        },
        confirmButton = {
            TextButton(
                enabled = enabled,
                onClick = onConfirmButtonClick
            ) {
                Text(
                    text = stringResource(id = commonR.string.dialog_yes),
                    style = MaterialTheme.typography.body2Medium
                )
            }
        },
        onDismissRequest = onDismissButtonClick,
        properties = DialogProperties(
            dismissOnBackPress = !enabled,
            dismissOnClickOutside = !enabled
        ),
    )
}
