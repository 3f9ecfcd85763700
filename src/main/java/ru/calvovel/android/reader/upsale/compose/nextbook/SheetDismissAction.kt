/*
 * Hides a bottom sheet in a coroutine and calls the dismiss callback only after the hide ends with
 * the sheet no longer visible.
 */
package ru.calvovel.android.reader.upsale.compose.nextbook

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class SheetDismissAction(
    private val sheetState: SheetState,
    private val onDismissed: () -> Unit,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // The completion handler also runs when the hide is cancelled, for example by a drag, so
        // the visibility check skips the callback if the sheet stayed open.
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            if (!sheetState.isVisible) {
                onDismissed()
            }
        }
    }
}
