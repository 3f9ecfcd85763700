/*
 * Passes a download state downstream only when its bookId equals the view model's bookId, read at
 * each emission; states for other books are dropped without error.
 */
package ru.calvovel.android.chapterlist.ui.chapter

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.playerx.downloader.domain.models.ChapterDownloadState

internal class DownloadStateFilterCollector(
    private val collector: FlowCollector<ChapterDownloadState>,
    private val viewModel: ChaptersFragmentViewModel
): FlowCollector<ChapterDownloadState> {

    override suspend fun emit(value: ChapterDownloadState) {
        if (value.bookId == viewModel.bookId) {
            collector.emit(value)
        }
    }
}
