package ru.calvovel.android.paper.orderdetails.presentation.ui

import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.paper.R

/**
 * Its texts are the paper module's cancel-order strings and its styles the app's LitresTextStyles
 * (title2, bodyM; bodyM in medium weight for the buttons).
 *
 * Confirmation dialog for cancelling an order. The same enabled flag drives both buttons and
 * the back-press and outside-tap dismissal, so callers pass false while a cancel request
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
                text = stringResource(id = R.string.cancel_order_confirmation_alert_headline),
                style = LitresTextStyles.title2
            )
        },
        text = {
            Text(
                text = stringResource(id = R.string.cancel_order_confirmation_alert_message),
                style = LitresTextStyles.bodyM,
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
        dismissButton = {
            TextButton(
                enabled = enabled,
                onClick = onDismissButtonClick
            ) {
                Text(
                    text = stringResource(id = R.string.paper_order_cancel_order_dialog_close),
                    style = LitresTextStyles.bodyM.copy(fontWeight = FontWeight.Medium)
                )
            }
        },
        confirmButton = {
            TextButton(
                enabled = enabled,
                onClick = onConfirmButtonClick
            ) {
                Text(
                    text = stringResource(id = R.string.paper_order_cancel_order_dialog_confirm),
                    style = LitresTextStyles.bodyM.copy(fontWeight = FontWeight.Medium)
                )
            }
        },
        onDismissRequest = onDismissButtonClick,
        properties = DialogProperties(
            dismissOnBackPress = enabled,
            dismissOnClickOutside = enabled
        ),
    )
}
