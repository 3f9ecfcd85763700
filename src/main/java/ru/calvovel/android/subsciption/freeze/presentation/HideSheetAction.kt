/*
 * Starts hiding the sheet on the given scope and calls onCloseClick once that job completes,
 * whether the hide finishes or is cancelled.
 */
package ru.calvovel.android.subsciption.freeze.presentation

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val callbacks: FreezeSubscriptionCallbacks
) : () -> Unit {
    override fun invoke() {
        scope
            .launch { sheetState.hide() }
            .invokeOnCompletion { callbacks.onCloseClick() }
    }
}
