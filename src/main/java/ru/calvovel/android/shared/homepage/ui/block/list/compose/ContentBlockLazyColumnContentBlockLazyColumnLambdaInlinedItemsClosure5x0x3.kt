package ru.calvovel.android.shared.homepage.ui.block.list.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.geometry.Rect
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

class ContentBlockLazyColumnContentBlockLazyColumnLambdaInlinedItemsClosure5x0x3(
    val blocks: List<ContentBlock>,
    val lazyListStates: MutableMap<String, LazyListState>,
    val tab: HomeTab,
    val callBacks: ContentBlockLazyColumnExtraCallBacks,
    val snackbarHostState: SnackbarHostState,
    val rectState: MutableState<Rect>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed1: Int
    ) {
        var changed = changed1
        // When the caller has not fixed the scope's stability bits, ask the composer whether scope
        // changed and record 4 (changed) or 2 (same).
        if ((changed1 and 6) == 0) {
            changed = changed1 or (if (composer.changed(scope)) 4 else 2)
        }
        // Same check for index, recorded in the next bit pair as 32 or 16.
        if ((changed1 and 48) == 0) {
            changed = changed or (if (composer.changed(index)) 32 else 16)
        }
        // Skips the body only when the 147 mask equals 146, meaning neither input changed and
        // recomposition allows skipping.
        if (composer.shouldExecute((changed and 147) != 146, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    changed,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            val block = blocks[index]
            composer.startReplaceGroup(-1843872570)
            // Each block keeps one scroll state keyed by its id, created on first display and
            // reused afterwards, so horizontal scroll position survives recomposition.
            if (lazyListStates[block.id] == null) {
                lazyListStates[block.id] =
                    LazyListState()
            }
            // Read back after the insert above, so it is non-null here unless the map drops the
            // entry.
            val state = lazyListStates[block.id]
            val rect = rectState.value
            blockItem(
                block,
                tab,
                rect,
                callBacks,
                snackbarHostState,
                state ?: throw IllegalArgumentException("Required value was null."),
                composer,
                0
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            }
            return
        }
        // Nothing changed, so the previously composed content for this item is kept as is.
        composer.skipToGroupEnd()
    }
}
