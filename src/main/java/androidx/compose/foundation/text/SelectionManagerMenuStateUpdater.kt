/*
 * When invoked, this launches a coroutine in scope a that stores the selection manager's
 * context-menu item availability into state b.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal class SelectionManagerMenuStateUpdater(
    @JvmField val a: CoroutineScope,
    @JvmField val b: MutableState<Any?>,
    @JvmField val c: TextFieldSelectionManager,
) : Function0<Unit> {
    override fun invoke() {
        // UNDISPATCHED runs the block on the caller's thread until it first suspends, so b may
        // already be set when invoke returns.
        a.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = {
                b.value = c.getContextMenuItemsAvailability()
            },
        )
    }
}
