/*
 * Fills a lazy list scope with one item per chapter. It hands the chapter list, the playing-index
 * state and both click callbacks to the objects passed to items for keys, content types and item
 * content. Those objects turn an item index into output.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.collections.immutable.ImmutableList

/**
 * The playing index is held as State rather than an Int, so it is read when the item content reads
 * it, not fixed when this builder is made.
 */
class ChaptersLazyListBuilder(
    private val chapters: ImmutableList<ChapterUiModel>,
    private val playingIndexState: State<Int>,
    private val onItemClick: (ChapterUiModel) -> Unit,
    private val onItemLongClick: (ChapterUiModel) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // The item count follows chapters.size, so an empty list adds no items. Compose needs
            // each item key to be unique within the list, and stable keys let item state follow
            // its chapter when the list changes.
            items(
                count = this@ChaptersLazyListBuilder.chapters.size,
                key = ChaptersTabLayoutChaptersTabLayoutLambdaInlinedItemsDefaultClosure1x3x0x2(
                    ChapterItemKeyProvider,
                    this@ChaptersLazyListBuilder.chapters
                ),
                contentType = ChaptersTabLayoutChaptersTabLayoutLambdaInlinedItemsDefaultClosure1x3x0x3(
                    ChaptersTabLayoutChaptersTabLayoutLambdaInlinedItemsDefaultClosure1x3x0x1,
                    this@ChaptersLazyListBuilder.chapters
                ),
                itemContent = composableLambdaInstance(
                    802480018,
                    true,
                    ChaptersTabLayoutChaptersTabLayoutLambdaInlinedItemsDefaultClosure1x3x0x4(
                        this@ChaptersLazyListBuilder.chapters,
                        this@ChaptersLazyListBuilder.playingIndexState,
                        this@ChaptersLazyListBuilder.onItemClick,
                        this@ChaptersLazyListBuilder.onItemLongClick
                    )
                ) as @Composable LazyItemScope.(Int) -> Unit
            )
        }
    }
}
