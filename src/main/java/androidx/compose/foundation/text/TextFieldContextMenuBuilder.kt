/*
 * Turns a chosen context menu entry into an action. Invoking it with a text field selection state
 * and a menu item launches a coroutine in [a]. That coroutine calls the matching operation on the
 * state, and the call returns Unit.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class TextFieldContextMenuBuilder(@JvmField val a: CoroutineScope) : Function2<Any?, Any?, Any?> {
    override fun invoke(state: Any?, content: Any?): Any? {
        // Both casts throw ClassCastException when the arguments are not of these types, before
        // any coroutine is started.
        val selectionState = state as TextFieldSelectionState
        val items = content as TextContextMenuItems
        // UNDISPATCHED starts the block at once on the calling thread, so an operation that never
        // suspends finishes before launch returns.
        val start = CoroutineStart.UNDISPATCHED
        // The library's CommonContextMenuArea menuBuilder coroutine: runs the chosen item on the selection state.
        val block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
            when (items) {
                TextContextMenuItems.Cut -> selectionState.cut()
                TextContextMenuItems.Copy -> selectionState.copy(false)
                TextContextMenuItems.Paste -> selectionState.paste()
                TextContextMenuItems.SelectAll -> selectionState.selectAll()
                TextContextMenuItems.Autofill -> selectionState.autofill()
            }
        }
        a.launch(kotlin.coroutines.EmptyCoroutineContext, start, block)
        return Unit
    }
}
