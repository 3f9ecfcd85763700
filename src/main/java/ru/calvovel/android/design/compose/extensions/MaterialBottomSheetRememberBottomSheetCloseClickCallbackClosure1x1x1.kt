/*
 * Holds the sheet state and callback as the suspending body that the close-click handler launches.
 */
package ru.calvovel.android.design.compose.extensions

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

// Hides the sheet, then reports the dismissal
@OptIn(ExperimentalMaterial3Api::class)
internal class MaterialBottomSheetRememberBottomSheetCloseClickCallbackClosure1x1x1(
    private val sheetState: SheetState,
    private val onDismissRequest: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.run {
            // hide suspends until the sheet is hidden, so if the coroutine is cancelled mid-hide,
            // the callback never runs.
            hide()
            onDismissRequest()
        }
    }
}
