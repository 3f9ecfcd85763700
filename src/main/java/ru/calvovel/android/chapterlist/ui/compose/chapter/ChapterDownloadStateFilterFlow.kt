/*
 * Wraps a download-state flow so that each collection runs the source through a
 * ChapterDownloadStateFilterCollector. As a cold flow, it does no work until collected, and each
 * collect subscribes to the source again.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.playerx.downloader.domain.models.ChapterDownloadState

/** Emits only the download states that belong to the view model's book. */
internal class ChapterDownloadStateFilterFlow(
    private val source: Flow<ChapterDownloadState>,
    private val viewModel: ChaptersTabViewModel
) : Flow<ChapterDownloadState> {
    override suspend fun collect(collector: FlowCollector<ChapterDownloadState>) {
        // The downstream collector is wrapped rather than the values mapped, so skipped states
        // never reach the receiver.
        source.collect(
            ChapterDownloadStateFilterCollector(
                collector,
                viewModel
            )
        )
    }
}
