/*
 * Hosts the write-review flow in a modal bottom sheet driven by a WriteReviewViewModel. The view
 * model's UI state is collected and handed, along with the callbacks and a shared snackbar host
 * state, to WriteReviewSheetContent. A separate effect listens to one-off view-model events and
 * turns each ErrorSnackbar event into a snackbar on that host state.
 */
package ru.calvovel.android.reviews.ui.compose.write

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual
import ru.calvovel.android.strings.R

@Composable
fun WriteReviewLayout(
    viewModel: WriteReviewViewModel,
    callbacks: WriteReviewCallbacks
) {
    val uiState = viewModel.writeReviewUiState.collectAsState()
    // Remembered so the snackbar queue survives recomposition; the event effect and the sheet
    // content share this one instance.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Keyed on the events flow, so collection restarts only when a different flow is exposed.
    // showSnackbar suspends until the snackbar is gone, so events are handled one at a time.
    LaunchedEffect(viewModel.events) {
        viewModel.events.collect { event ->
            when (event) {
                WriteReviewUiEvents.ErrorSnackbar -> {
                    val message = context.getString(R.string.book_card_review_error_not_sent)
                    snackbarHostState.showSnackbar(
                        LitresSnackbarVisual(
                            message = message,
                        ),
                    )
                }
            }
        }
    }

    ModalBottomSheet(
        onDismissRequest = callbacks.onDismiss,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        ),
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        ),
        containerColor = MaterialTheme.colorScheme.background,
        scrimColor = MaterialTheme.colorScheme.scrim.copy(alpha = 0.3f),
        dragHandle = null,
    ) {
        WriteReviewSheetContent(snackbarHostState, callbacks, uiState)
    }
}
