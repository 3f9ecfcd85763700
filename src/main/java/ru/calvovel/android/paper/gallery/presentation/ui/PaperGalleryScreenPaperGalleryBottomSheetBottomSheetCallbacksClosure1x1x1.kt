/*
 * Coroutine body for the sheet's close callback: it animates the bottom sheet to hidden, then
 * calls the original close handler.
 */
package ru.calvovel.android.paper.gallery.presentation.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.paper.gallery.presentation.PaperGalleryCallbacks

@OptIn(ExperimentalMaterial3Api::class)
class PaperGalleryScreenPaperGalleryBottomSheetBottomSheetCallbacksClosure1x1x1(
    private val sheetState: SheetState,
    private val callbacks: PaperGalleryCallbacks,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // hide suspends until the animation ends; if the coroutine is cancelled during it, onClose
        // is never called.
        sheetState.hide()
        callbacks.onClose()
    }
}
