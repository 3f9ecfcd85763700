/*
 * Does the book filtering for each collection of ChapterDownloadStateFilterFlow and forwards
 * matching states to the wrapped downstream collector.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.playerx.downloader.domain.models.ChapterDownloadState

/** Passes on only the download states of the view model's book. */
internal class ChapterDownloadStateFilterCollector(
    private val collector: FlowCollector<ChapterDownloadState>,
    private val viewModel: ChaptersTabViewModel
) : FlowCollector<ChapterDownloadState> {
    override suspend fun emit(value: ChapterDownloadState) {
        // The book id is read from the view model on each emission, and states of other books are
        // dropped without reaching downstream.
        if (value.bookId == viewModel.bookId) {
            collector.emit(value)
        }
    }
}
