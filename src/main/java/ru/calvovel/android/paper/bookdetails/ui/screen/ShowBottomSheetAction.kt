/*
 * Acts as a no-argument handler that launches a coroutine in the given scope to run
 * showBottomSheetBlock with the sheet state and callbacks, returning without waiting for it.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowBottomSheetAction(
    val coroutineScope: CoroutineScope,
    val sheetState: SheetState,
    val callbacks: PaperBookDetailsCallbacks
) : Function0<Unit> {
    override fun invoke() {
        coroutineScope.launch {
            showBottomSheetBlock(sheetState, callbacks)
        }
    }
}
