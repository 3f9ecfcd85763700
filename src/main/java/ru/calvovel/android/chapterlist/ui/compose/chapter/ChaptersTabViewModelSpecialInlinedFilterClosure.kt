/*
 * Filters a source flow of chapter download states down to those of the view model's current book,
 * using BookDownloadStateCollector as the filter.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.playerx.downloader.domain.models.ChapterDownloadState

class ChaptersTabViewModelSpecialInlinedFilterClosure(
    private val source: Flow<ChapterDownloadState>,
    private val model: ChaptersTabViewModel,
) : Flow<ChapterDownloadState> {

    override suspend fun collect(collector: FlowCollector<ChapterDownloadState>) {
        // Each collect call subscribes to the source anew with a fresh filtering wrapper.
        source.collect(BookDownloadStateCollector(collector, model))
    }
}
