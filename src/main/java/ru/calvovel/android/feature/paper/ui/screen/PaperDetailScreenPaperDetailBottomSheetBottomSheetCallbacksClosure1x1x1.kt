/*
 * A suspend function object that hides the given sheet and then calls the close callback, so the
 * view model learns of the close only after the hide has finished.
 */
package ru.calvovel.android.feature.paper.ui.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class PaperDetailScreenPaperDetailBottomSheetBottomSheetCallbacksClosure1x1x1(
    private val sheetState: SheetState,
    private val callbacks: PaperDetailCallbacks,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        callbacks.onClose()
    }
}
