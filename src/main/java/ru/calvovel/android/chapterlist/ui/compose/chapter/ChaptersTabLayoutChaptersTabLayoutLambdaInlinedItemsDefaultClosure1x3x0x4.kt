/*
 * Renders the row for one lazy list index. It looks up that chapter in the captured list and
 * passes it, both callbacks and the shared state holder to ChapterItem.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

// Renders the chapter row at the given index of the lazy list
class ChaptersTabLayoutChaptersTabLayoutLambdaInlinedItemsDefaultClosure1x3x0x4(
    private val chapters: List<ChapterUiModel>,
    private val state: State<CommonChapterState?>,
    private val onSelect: (ChapterUiModel) -> Unit,
    private val onAction: (ChapterUiModel) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within chapters, or this throws, so the item count given to the lazy
        // list must match this list.
        val chapter = chapters[index]
        // The State holder is passed rather than its value, so the read happens inside
        // ChapterItem.
        ChapterItem(
            chapter = chapter,
            onSelectChapter = onSelect,
            onChapterAction = onAction,
            state = state,
        )
    }
}
