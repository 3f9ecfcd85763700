/*
 * Shows the write-review bottom sheet and links it to the view model. Review state is read from
 * writeReviewUiState and handed to WriteReviewContent on each recomposition. One-off events are
 * collected in a coroutine, and an error event shows a snackbar through a remembered host state
 * that is passed down to the content. The dismiss, update and send callbacks are forwarded
 * unchanged, and onDismiss serves both the sheet's own dismiss request and the content.
 */
package ru.calvovel.android.sequence.ui.reviews.write

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual
import ru.calvovel.android.sequence.R

/**
 * Write review dialog layout
 * @param viewModel Write review view model
 * @param callbacks callbacks the component should call
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WriteReviewLayout(
    viewModel: WriteReviewViewModel,
    callbacks: WriteReviewCallbacks,
) {
    // collectAsState with no initial value needs a StateFlow, and each new state value recomposes
    // the sheet.
    val uiState by viewModel.writeReviewUiState.collectAsState()
    // remember keeps one host state across recompositions, so a snackbar already showing is not
    // lost.
    val snackbarHostState = remember { SnackbarHostState() }
    // The context is read during composition because the coroutine below cannot read LocalContext
    // itself.
    val context = LocalContext.current
    // The effect is keyed on the events flow, so collection restarts only if that flow object
    // changes, and it stops when the layout leaves composition.
    LaunchedEffect(viewModel.events) {
        viewModel.events.collect {
            when (it) {
                // showSnackbar suspends until the snackbar is dismissed, so the next event is
                // handled only after that.
                WriteReviewUiEvents.ErrorSnackbar ->
                    snackbarHostState.showSnackbar(
                        visuals = LitresSnackbarVisual(
                            message = context.getString(R.string.book_card_review_error_not_sent)
                        )
                    )
            }
        }
    }
    // skipPartiallyExpanded opens the sheet fully, and dragHandle set to null removes the handle.
    ModalBottomSheet(
        onDismissRequest = callbacks.onDismiss,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        ),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = MaterialTheme.colorScheme.background,
        scrimColor = MaterialTheme.colorScheme.scrim.copy(alpha = 0.3f),
        dragHandle = null
    ) {
        // The same host state is passed down here so the content can show the snackbars raised
        // above.
        WriteReviewContent(
            snackbarHostState = snackbarHostState,
            writeReviewUiModel = uiState,
            onUpdateReview = callbacks.onUpdateReview,
            onSendReviewClick = callbacks.onSendReviewClick,
            onDismiss = callbacks.onDismiss
        )
    }
}
