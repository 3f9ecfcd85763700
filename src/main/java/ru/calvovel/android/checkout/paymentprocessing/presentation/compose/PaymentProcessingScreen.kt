/*
 * Renders the payment processing screen from the view model's state and adds an exit confirmation
 * dialog on top. The state drives the root layout. The action flow is collected into a remembered
 * flag, and that flag toggles the dialog. Confirming clears the flag and calls onCloseClick;
 * dismissing only clears the flag.
 */
package ru.calvovel.android.checkout.paymentprocessing.presentation.compose

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.paymentprocessing.presentation.viewmodel.PaymentProcessingViewModel

@Composable
internal fun PaymentProcessingScreen(viewModel: PaymentProcessingViewModel) {

    // Recomposes the screen each time the view model publishes a new state.
    val uiState by viewModel.uiState.collectAsState()

    // Remembered so the flag survives recomposition; the collector and the dialog callbacks write
    // to this same instance.
    val isExitConfirmationDialogShown = remember { mutableStateOf(false) }

    // Built once, so the layout gets the same callbacks instance on every recomposition instead of
    // new lambdas.
    val callbacks = remember {
        PaymentProcessingCallbacks(
            onCloseClick = viewModel::onCloseClick,
            onGoToMyBooksClick = viewModel::onGoToMyBooksClick
        )
    }

    PaymentProcessingRootLayout(state = uiState, callbacks = callbacks)

    if (isExitConfirmationDialogShown.value) {
        ExitConfirmationAlertDialog(
            topUp = uiState.isTopUp,
            onDismiss = { isExitConfirmationDialogShown.value = false },
            onConfirm = {
                isExitConfirmationDialogShown.value = false
                viewModel.onCloseClick()
            },
        )
    }

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(key1 = Unit) {
        viewModel.uiAction.collect(ExitConfirmationCollector(exitConfirmationDialogShown = isExitConfirmationDialogShown))
    }
}

@Composable
private fun ExitConfirmationAlertDialog(
    topUp: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // Both buttons sit in the confirm slot: stay only dismisses, while leave runs onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(id = R.string.payment_processing_exit_dialog_stay))
            }
            TextButton(onClick = onConfirm) {
                Text(text = stringResource(id = R.string.payment_processing_exit_dialog_leave))
            }
        },
        title = {
            Text(text = stringResource(id = R.string.payment_processing_exit_dialog_title))
        },
        text = {
            Text(
                text =
                if (topUp) stringResource(id = R.string.payment_processing_exit_dialog_top_up_text)
                else stringResource(id = R.string.payment_processing_exit_dialog_purchase_text)
            )
        }
    )
}
