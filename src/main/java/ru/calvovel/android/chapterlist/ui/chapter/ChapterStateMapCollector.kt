/*
 * Turns each chapter download state into a ChapterStateData and passes it downstream, skipping any
 * state whose chapter id string does not parse as a Long.
 */
package ru.calvovel.android.chapterlist.ui.chapter

import kotlinx.coroutines.flow.FlowCollector
import kotlin.text.toLongOrNull
import ru.calvovel.android.chapterlist.domain.models.toChapterState
import ru.calvovel.android.playerx.downloader.domain.models.ChapterDownloadState

internal class ChapterStateMapCollector(
    private val collector: FlowCollector<ChapterStateData>
): FlowCollector<ChapterDownloadState> {

    override suspend fun emit(value: ChapterDownloadState) {
        // For example, "42" becomes 42, while "abc" or a number beyond Long range gives null and
        // nothing is emitted.
        val chapterId = value.chapterId.toLongOrNull()
        chapterId?.let {
            val chapterStateData = ChapterStateData(chapterId, value.toChapterState())
            collector.emit(chapterStateData)
        }
    }
}
