/*
 * Supplies the items of a lazy list, one per content block, as a function object over
 * LazyListScope so that it can serve as a list's content lambda. The constructor captures the
 * blocks, section indices, tab, callbacks, snackbar host and shared expanded state. Invoke hands
 * the block list to separate closures that compute each item's key, its content type and its
 * composable content by index. No items are emitted when blocks is empty, because the count is
 * blocks.size.
 */
package xz.homepage.compose

import androidx.compose.foundation.gestures.s0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.MergedBodyFunction1
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ContentBlockLazyColumnContentBlockLazyColumnLambdaInlinedItemsClosure5x0x1
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ContentBlockLazyColumnContentBlockLazyColumnLambdaInlinedItemsClosure5x0x2
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ContentBlockLazyColumnContentBlockLazyColumnLambdaInlinedItemsClosure5x0x3
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ContentBlockLazyColumnExtraCallBacks
import app.di.typed

/**
 * expandedState is passed by reference to the content closure, so all items share one state object
 * rather than each holding its own.
 */
internal class ContentBlockItemsBuilder(
    private val blocks: List<ContentBlock>,
    private val sectionIndices: Map<SectionId, List<Int>>,
    private val tab: HomeTab,
    private val extraCallbacks: ContentBlockLazyColumnExtraCallBacks,
    private val snackbarHostState: SnackbarHostState,
    private val expandedState: MutableState<Boolean?>
) : (LazyListScope) -> Unit {
    /**
     * The composable lambda instance is cast to the item-content type that items expects, a cast
     * the compiler cannot check; hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        // Per-block key and content type selectors
        val keySelector = s0_2(10)
        val contentTypeSelector = MergedBodyFunction1(13)
        // Keys let item state and scroll position follow a block when the list changes, and lazy
        // lists reject duplicate keys, so each block needs a distinct key. Content types limit
        // composition reuse to items of the same type.
        scope.items(
            count = blocks.size,
            key = ContentBlockLazyColumnContentBlockLazyColumnLambdaInlinedItemsClosure5x0x1(keySelector, blocks),
            contentType = ContentBlockLazyColumnContentBlockLazyColumnLambdaInlinedItemsClosure5x0x2(contentTypeSelector.typed(), blocks),
            itemContent = composableLambdaInstance(
                802480018,
                true,
                ContentBlockLazyColumnContentBlockLazyColumnLambdaInlinedItemsClosure5x0x3(
                    blocks,
                    sectionIndices,
                    tab,
                    extraCallbacks,
                    snackbarHostState,
                    expandedState
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
