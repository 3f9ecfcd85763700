/*
 * A suspend block that closes the details bottom sheet in two ordered steps.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

// Hides the bottom sheet, then notifies the close callback.
class PaperBookDetailsScreenPaperDetailBottomSheetBottomSheetCallbacksClosure1x1x1(
    private val sheetState: SheetState,
    private val callbacks: PaperBookDetailsCallbacks
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // hide suspends until the animation ends, so onClose runs only after the sheet is off
        // screen; if hide is cancelled it throws and onClose is skipped.
        sheetState.hide()
        callbacks.onClose()
    }
}
