/*
 * Wraps a download-state flow so that each collection runs the source through
 * ChapterStateMapCollector and emits chapter state data only for chapters the view model can
 * index.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.chapterlist.ui.chapter.ChapterStateData
import ru.calvovel.android.playerx.downloader.domain.models.ChapterDownloadState

internal class ChaptersTabViewModelSpecialInlinedMapNotNullClosure(
    private val flow: Flow<ChapterDownloadState>,
    private val model: ChaptersTabViewModel,
) : Flow<ChapterStateData> {
    override suspend fun collect(collector: FlowCollector<ChapterStateData>) {
        // Each call to collect starts a new collection of the source flow.
        flow.collect(ChapterStateMapCollector(collector, model))
    }
}
