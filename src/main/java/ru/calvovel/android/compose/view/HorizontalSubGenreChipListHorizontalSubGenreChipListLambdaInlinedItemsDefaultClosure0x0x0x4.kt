package ru.calvovel.android.compose.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import ru.calvovel.android.core.models.genre.GenreDomain

/**
 * Draws the chip for each LazyRow index, skipping work when inputs are unchanged.
 */
class HorizontalSubGenreChipListHorizontalSubGenreChipListLambdaInlinedItemsDefaultClosure0x0x0x4(
    val list: List<GenreDomain>,
    val function: (GenreDomain) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller has not marked scope stability, compare it here: 4 means changed, 2
        // unchanged.
        if ((changed and 6) == 0) dirty =
            dirty or (if (composer.changed(scope)) 4 else 2)
        // Same check for index in the next bit pair: 32 changed, 16 unchanged.
        if ((changed and 48) == 0) dirty =
            dirty or (if (composer.changed(index)) 32 else 16)
        // 146 is the pattern where both inputs are unchanged; then only a forced run recomposes,
        // otherwise the group is skipped.
        if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
            if (isTraceInProgress()) traceEventStart(
                802480018,
                dirty,
                -1,
                "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
            )
            // Index comes from LazyRow within list size, so the lookup stays in range.
            val item = list[index]
            composer.startReplaceGroup(-1263107595)
            SubGenreChip(item, function, composer, 0)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Keeps the composition in step when the body is skipped.
            composer.skipToGroupEnd()
        }
    }
}
