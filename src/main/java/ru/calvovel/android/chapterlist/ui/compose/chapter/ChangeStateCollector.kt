/*
 * Handles each chapter state update by asking the view model to refresh its chapter list if
 * needed, then its download state, in that order.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.chapterlist.ui.chapter.ChapterStateData

internal class ChangeStateCollector(
    private val model: ChaptersTabViewModel,
) : FlowCollector<ChapterStateData> {
    override suspend fun emit(value: ChapterStateData) {
        model.updateChapterListInStateIfNeed(value)
        model.updateDownloadState(value)
    }
}
