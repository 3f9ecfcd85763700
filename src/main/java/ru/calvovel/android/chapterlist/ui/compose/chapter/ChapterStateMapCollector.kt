/*
 * Turns download-state events into chapter state data for the view model's list, dropping any
 * event whose chapter id is not numeric or has no index in the view model.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.chapterlist.domain.models.toChapterState
import ru.calvovel.android.chapterlist.ui.chapter.ChapterStateData
import ru.calvovel.android.playerx.downloader.domain.models.ChapterDownloadState

internal class ChapterStateMapCollector(
    private val collector: FlowCollector<ChapterStateData>,
    private val model: ChaptersTabViewModel,
) : FlowCollector<ChapterDownloadState> {
    override suspend fun emit(value: ChapterDownloadState) {
        // A non-numeric id such as "abc" gives null here, so the index falls back to -1 and the
        // event is dropped.
        val id = value.chapterId.toLongOrNull()
        val index = if (id != null) model.getIndexByChapterId(id) else -1
        // Only chapters known to the current list are forwarded
        val chapterState = if (id != null && index >= 0) {
            // For chapterId "42" at index 3, this yields chapterId 42 with the state produced by
            // toChapterState.
            ChapterStateData(
                chapterId = id,
                chapterState = value.toChapterState(),
            )
        } else {
            null
        }
        if (chapterState != null) {
            collector.emit(chapterState)
        }
    }
}
