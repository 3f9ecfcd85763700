/*
 * Shows the write-review form inside a Scaffold that fills the full width and 80% of the height,
 * with snackbars drawn from the caller's SnackbarHostState.
 */
package ru.calvovel.android.reviews.ui.compose.write

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

@Composable
internal fun WriteReviewSheetContent(
    snackbarHostState: SnackbarHostState,
    callbacks: WriteReviewCallbacks,
    uiState: State<WriteReviewData>,
) = Scaffold(
    modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight(0.8f),
    snackbarHost = {
        SnackbarHost(snackbarHostState)
    }
) { _ ->
    WriteReviewView(
        writeReviewUiState = uiState.value,
        onUpdateReview = callbacks.onUpdateReview,
        onSendReviewClick = callbacks.onSendReviewClick
    )
}
