/*
 * Renders one fast filter chip per lazy row position. The generic four-argument invoke unboxes the
 * scope, index, composer and change mask, then calls the typed invoke. The typed invoke skips the
 * body when its arguments are unchanged, otherwise looks up the item and draws a right-padded
 * FastFilterChip. The chip gets a remembered ItemClickAction, which is rebuilt only when onSelect
 * or the item differs.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class BooksListFiltersFastFiltersRowLambdaInlinedItemsDefaultClosure0x0x4(private val items: List<FastFilterUiItem>, private val onSelect: (FastFilterUiItem) -> Unit) : (Any?, Any?, Any?, Any?) -> Any {
    fun invoke(item: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var changed = changed
        // Bits 0x6 hold the item's state: if neither is set, the composer is asked, giving 0x4 for
        // changed or 0x2 for same.
        if ((changed and 0x6) == 0) {
            changed = changed or (if (composer.changed(item)) 0x4 else 0x2)
        }
        // Bits 0x30 hold the same state for index, 0x20 for changed and 0x10 for same.
        if ((changed and 0x30) == 0) {
            changed = changed or (if (composer.changed(index)) 0x20 else 0x10)
        }
        // The body may be skipped only when the masked bits equal 0x92; for example, an unchanged
        // item with a changed index gives 0x22, so the body runs.
        if (composer.shouldExecute((changed and 0x93) != 0x92, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(802480018, changed, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            // An index outside items throws here.
            val itemModel = items[index]
            composer.startReplaceGroup(-1281608936)
            val modifier = Modifier.padding(end = 8.dp)
            // The click action is recreated only when the callback or the item changes
            val invalid = composer.changed(onSelect) or composer.changed(itemModel)
            var onClick = composer.rememberedValue()
            // Composer.Empty marks the first composition, when nothing is remembered yet.
            if (invalid || onClick === Composer.Empty) {
                onClick = ItemClickAction(onSelect, itemModel)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val action = onClick as () -> Unit
            invokeComposable(composer) {
                FastFilterChip(modifier, itemModel, action)
            }
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Arguments of the wrong type throw ClassCastException; Unit is returned to satisfy the Any
     * result.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        invoke(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
        return Unit
    }
}

/** Runs [content] on an explicit [composer], the way compiled composable lambdas are called. */
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 0)
}
