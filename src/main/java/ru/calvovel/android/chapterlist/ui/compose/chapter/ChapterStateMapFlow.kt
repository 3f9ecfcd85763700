/*
 * Presents a flow of chapter download states as a flow of ChapterStateData, with
 * ChapterStateMapCollector converting each state using the view model.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.chapterlist.ui.chapter.ChapterStateData
import ru.calvovel.android.playerx.downloader.domain.models.ChapterDownloadState

class ChapterStateMapFlow(
    private val source: Flow<ChapterDownloadState>,
    private val viewModel: ChaptersTabViewModel
) : Flow<ChapterStateData> {
    override suspend fun collect(collector: FlowCollector<ChapterStateData>) {
        // Each downstream collection gets its own new collector.
        source.collect(ChapterStateMapCollector(collector, viewModel))
    }
}
