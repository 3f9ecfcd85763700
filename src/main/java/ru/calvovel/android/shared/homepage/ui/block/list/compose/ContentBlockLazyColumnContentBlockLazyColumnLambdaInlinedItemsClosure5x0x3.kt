/*
 * Draws one list item: it takes the block at the index, makes sure the shared map holds a
 * LazyListState for its id, then passes block, tab, current rect, callbacks, snackbar host and
 * state to BlockItem.
 */
package ru.calvovel.android.shared.homepage.ui.block.list.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val block = blocks[index]
        // States live per block id in the caller's map, so a block keeps its scroll state across
        // recompositions; blocks sharing an id share one state.
        if (lazyListStates[block.id] == null) {
            lazyListStates[block.id] =
                LazyListState()
        }
        val state = lazyListStates[block.id]
        // Reading the value here makes this item recompose when the rect changes.
        val rect = rectState.value
        BlockItem(
            block,
            tab,
            rect,
            callBacks,
            snackbarHostState,
            state ?: throw IllegalArgumentException("Required value was null."),
        )
    }
}
