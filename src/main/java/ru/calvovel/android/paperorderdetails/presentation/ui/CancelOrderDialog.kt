/*
 * A confirmation dialog for cancelling an order, built from separate title, text and button
 * composables. The isProcessing flag goes to both buttons and, while true, turns off the dialog's
 * own dismissal paths.
 */
package ru.calvovel.android.paperorderdetails.presentation.ui

import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

@Composable
internal fun CancelOrderDialog(
    onConfirmButtonClick: () -> Unit,
    onDismissButtonClick: () -> Unit,
    isProcessing: Boolean
) {
    // Width is capped at 288 dp. While processing, back press and outside tap do not trigger
    // onDismissRequest, so the dialog cannot be closed that way while the cancellation is in
    // progress.
    AlertDialog(
        onDismissRequest = onDismissButtonClick,
        title = { CancelOrderDialogTitle() },
        text = { CancelOrderDialogText() },
        containerColor = MaterialTheme.colorScheme.background,
        confirmButton = { CancelOrderDialogConfirmButton(isProcessing, onConfirmButtonClick) },
        dismissButton = { CancelOrderDialogDismissButton(isProcessing, onDismissButtonClick) },
        modifier = Modifier.widthIn(max = 288.dp),
        properties = DialogProperties(
            dismissOnBackPress = !isProcessing,
            dismissOnClickOutside = !isProcessing
        )
    )
}
