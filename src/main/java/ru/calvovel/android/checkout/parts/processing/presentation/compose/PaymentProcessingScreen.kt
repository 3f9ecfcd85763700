/*
 * Renders the payment-processing screen from the view model's state flow. It shows an exit
 * confirmation dialog whenever the view model emits a show-dialog action.
 */
package ru.calvovel.android.checkout.parts.processing.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import ru.calvovel.android.checkout.core.presentation.compose.checkout.ExitConfirmationAlertDialog
import ru.calvovel.android.checkout.parts.processing.presentation.viewmodel.PaymentProcessingViewModel

@Composable
fun PaymentProcessingScreen(
    viewModel: PaymentProcessingViewModel
) {
    val uiState by viewModel.uiState.collectAsState()
    // ExitDialogCollector sets this flag to true, and both dialog buttons reset it to false.
    val showExitDialog = remember { mutableStateOf(false) }

    // Remembered without keys, so the callbacks object keeps one identity across recompositions.
    val callbacks = remember {
        PaymentProcessingCallbacks(
            onCloseClick = viewModel::onCloseClick,
            onGoToMyBooksClick = viewModel::onGoToMyBooksClick
        )
    }

    PaymentProcessingRootLayout(
        state = uiState,
        callbacks = callbacks
    )

    // Exit clears the flag before calling onCloseConfirmed, while Wait only hides the dialog.
    if (showExitDialog.value) {
        ExitConfirmationAlertDialog(
            isTopUp = uiState.isTopUp,
            onWaitButtonClick = { showExitDialog.value = false },
            onExitButtonClick = {
                showExitDialog.value = false
                viewModel.onCloseConfirmed()
            }
        )
    }

    // Keyed on Unit, so collection starts once on entering composition and is cancelled on
    // leaving.
    LaunchedEffect(Unit) {
        viewModel.uiAction.collect(ExitDialogCollector(showExitDialog))
    }
}
