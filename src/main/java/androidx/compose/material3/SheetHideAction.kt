package androidx.compose.material3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetHideAction(val b: SheetState, val a: CoroutineScope) : () -> Boolean {
    /**
     * Returns true at once. The hide runs later in a coroutine on a and may still be animating.
     */
    override operator fun invoke(): Boolean {
        a.launch { b.hide() }
        return true
    }
}
