/*
 * Renders one row of a lazy list of chapters: for a given index it records whether the scope and
 * index changed, then either draws ChapterItem for that chapter with the shared selected index and
 * the select and delete callbacks, or skips the row.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class ChaptersTabLayoutChaptersTabLayoutLambdaInlinedItemsDefaultClosure1x2x0x4(
    private val items: List<ChapterUiModel>,
    private val selectedIndex: State<Int>,
    private val onSelect: (ChapterUiModel) -> Unit,
    private val onDelete: (ChapterUiModel) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        @Suppress("NAME_SHADOWING")
        var changed = changed
        // When the caller left the scope bits empty, ask the composer and set 0b0100 for changed
        // or 0b0010 for unchanged.
        if ((changed and 0b0110) == 0) {
            changed =
                changed or
                    if (composer.changed(scope)) {
                        0b0100
                    } else {
                        0b0010
                    }
        }
        // Same for the index, shifted to bits 4 and 5.
        if ((changed and 0b110000) == 0) {
            changed =
                changed or
                    if (composer.changed(index)) {
                        0b100000
                    } else {
                        0b010000
                    }
        }
        // Example: changed 0 with both unchanged becomes 0b010010, masked to 0b010010, which
        // differs from 0b010010010, so the body still runs.
        if (composer.shouldExecute((changed and 0b010010011) != 0b010010010, changed and 0b1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    changed,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)",
                )
            }
            // An index outside items throws here.
            val item = items[index]
            composer.startReplaceGroup(-1122747667)
            ChapterItem(item, selectedIndex, onSelect, onDelete, composer, 0)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
