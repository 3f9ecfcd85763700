/*
 * Zero-argument action that opens the shared context menu for a text field by running the
 * menu-state routine against its selection state in a coroutine.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal class ContextMenuLaunchAction(
    @JvmField val scope: CoroutineScope,
    @JvmField val menuState: MutableState<ContextMenuState>,
    @JvmField val selectionState: TextFieldSelectionState
) : () -> Unit {
    override fun invoke() {
        // UNDISPATCHED starts the routine immediately in the caller's frame until its first
        // suspension.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            menuState.commonContextMenuAreaMenuState(selectionState)
        }
    }
}
