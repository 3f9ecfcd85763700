/*
 * Puts one row per chapter into a lazy list: an instance serves as the list's content lambda, and
 * invoking it registers chapters.size items, each drawn by ChapterItem with the shared state
 * holder and both click callbacks.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

public class ChapterListLazyItems(
    val chapters: ImmutableList<ChapterUiModel>,
    val stateHolder: State<ImmutableMap<Long, Float>>,
    val onChapterClick: (ChapterUiModel) -> Unit,
    val onChapterLongClick: (ChapterUiModel) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(myExtensionReceiveLazyListScope: LazyListScope) {
        myExtensionReceiveLazyListScope.items(
            count = chapters.size,
            key = { index: Int -> chapters[index].id },
            contentType = ChaptersTabLayoutChaptersTabLayoutLambdaInlinedItemsDefaultClosure1x2x0x3(
                ChaptersTabLayoutChaptersTabLayoutLambdaInlinedItemsDefaultClosure1x2x0x1,
                chapters,
            ),
            itemContent = { index: Int ->
                ChapterItem(
                    chapters[index],
                    stateHolder,
                    onChapterClick,
                    onChapterLongClick,
                )
            },
        )
    }
}
