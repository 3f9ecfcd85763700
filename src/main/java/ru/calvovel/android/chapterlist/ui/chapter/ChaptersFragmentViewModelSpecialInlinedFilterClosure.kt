/*
 * Flow of chapter download states that, each time it is collected, collects the source through
 * DownloadStateFilterCollector, so only states for the view model's current book reach the
 * collector.
 */
package ru.calvovel.android.chapterlist.ui.chapter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.playerx.downloader.domain.models.ChapterDownloadState

internal class ChaptersFragmentViewModelSpecialInlinedFilterClosure(
    private val source: Flow<ChapterDownloadState>,
    private val viewModel: ChaptersFragmentViewModel
) : Flow<ChapterDownloadState> {

    override suspend fun collect(collector: FlowCollector<ChapterDownloadState>) {
        source.collect(DownloadStateFilterCollector(collector, viewModel))
    }

}
