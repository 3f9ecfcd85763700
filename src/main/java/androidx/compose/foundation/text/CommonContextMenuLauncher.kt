/*
 * Context menu launcher that runs the selection state's menu builder with the given items inside
 * the held coroutine scope.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal class CommonContextMenuLauncher(@JvmField val scope: CoroutineScope) :
        (TextFieldSelectionState, TextContextMenuItems) -> Unit {
    override fun invoke(selectionState: TextFieldSelectionState, items: TextContextMenuItems) {
        // UNDISPATCHED runs the block at once on the calling thread until it first suspends.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            selectionState.menuBuilderLaunchBlock(items)
        }
    }
}
