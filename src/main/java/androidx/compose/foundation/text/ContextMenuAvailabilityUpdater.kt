/*
 * When invoked, launches a coroutine in scope [a] that reads the current menu item availability
 * from selection state [c] and writes it into state [b], so anything reading [b] sees the new
 * value.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal class ContextMenuAvailabilityUpdater(@JvmField val a: CoroutineScope, @JvmField val b: MutableState<MenuItemsAvailability>, @JvmField val c: TextFieldSelectionState?) : Function0<Any?> {
    override fun invoke(): Any? {
        // UNDISPATCHED runs the block on the calling thread up to its first suspension, and c!!
        // throws there when [c] is null.
        val start = CoroutineStart.UNDISPATCHED
        // The library's CommonContextMenuArea coroutine: refreshes the menu items' availability.
        val block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { b.value = c!!.getContextMenuItemsAvailability() }
        a.launch(kotlin.coroutines.EmptyCoroutineContext, start, block)
        return Unit
    }
}
