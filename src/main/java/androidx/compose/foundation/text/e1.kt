package androidx.compose.foundation.text

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState

import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

/**
 * Builds the context menu by launching a coroutine in [a]. UNDISPATCHED runs it in the caller
 * until its first suspension.
 */
class e1(@JvmField val a: CoroutineScope) : Function2<Any?, Any?, Any?> {
    override fun invoke(state: Any?, content: Any?): Any? {
        val selectionState = state as TextFieldSelectionState
        val items = content as TextContextMenuItems
        val start = CoroutineStart.UNDISPATCHED
        val block = `ContextMenu_androidKt$ContextMenuArea$menuBuilder$1$1$1`(items, selectionState, null)
        BuildersKt.`launch$default`(a, null, start, block, 1, null)
        return Unit
    }
}
