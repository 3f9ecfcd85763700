package ru.calvovel.android.chapterlist.ui.compose.chapter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.collections.immutable.ImmutableList

/**
 * Passed as the content lambda of a lazy list, so each chapter in the list becomes one lazy item
 * rendered from its index.
 */
public class ChapterListLazyItems(
    val chapters: ImmutableList<FullChapter>,
    val stateHolder: State<*>,
    val onChapterClick: (FullChapter) -> Unit,
    val onChapterLongClick: (FullChapter) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(myExtensionReceiveLazyListScope: LazyListScope) {
        // One item per chapter; key, content type and row content all look up the chapter by the
        // same index into the list.
        myExtensionReceiveLazyListScope.items(
            count = chapters.size,
            key = ChaptersTabLayoutItemKeys?.let {
                ChaptersTabLayoutChaptersTabLayoutLambdaInlinedItemsDefaultClosure1x2x0x2(it, chapters)
            },
            contentType = ChaptersTabLayoutChaptersTabLayoutLambdaInlinedItemsDefaultClosure1x2x0x3(
                ChaptersTabLayoutChaptersTabLayoutLambdaInlinedItemsDefaultClosure1x2x0x1,
                chapters,
            ),
            itemContent = composableLambdaInstance(
                802480018,
                true,
                ChaptersTabLayoutChaptersTabLayoutLambdaInlinedItemsDefaultClosure1x2x0x4(
                    chapters,
                    stateHolder,
                    onChapterClick,
                    onChapterLongClick,
                ),
            ) as @Composable LazyItemScope.(Int) -> Unit,
        )
    }
}
