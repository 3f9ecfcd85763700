package androidx.compose.foundation.lazy.layout

import androidx.appcompat.widget.a0_2
import androidx.compose.foundation.internal.throwIllegalArgumentException
import kotlinx.coroutines.launch

/**
 * Scrolls the lazy layout to the item at the given index, rejecting indices outside the item
 * provider's range.
 */
internal class ScrollToIndexAction(@JvmField val a: LazyLayoutSemanticsModifierNode) : (Int) -> Boolean {
    override fun invoke(index: Int): Boolean {
        val itemProvider = a.o()
        // Valid indices run from 0 to itemCount - 1; with itemCount 0 every index is rejected, so
        // an empty layout can never be scrolled.
        if (index < 0 || index >= itemProvider.itemCount) {
            throwIllegalArgumentException(
                a0_2.g(index, "Can't scroll to index ", ", it is out of bounds [0, ")
                    .append(itemProvider.itemCount).append(')').toString()
            )
        }

        // The scroll runs asynchronously in the node's coroutine scope, so true only means the
        // request was accepted, not that scrolling finished.
        a.coroutineScope.launch(
            block = LazyLayoutSemanticsModifierNodeUpdateCachedSemanticsValuesClosure3x2(a, index)
        )

        return true
    }
}
