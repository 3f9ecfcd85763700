/*
 * Forwards a chapter-metadata event to the wrapped collector only when the metadata's bookId
 * matches the view model's bookId, and silently drops every other event.
 */
package ru.calvovel.android.chapterlist.ui.chapter

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.playerx.downloader.domain.models.OtherBookEvent

internal class ChapterMetadataFilterCollector(
    private val collector: FlowCollector<OtherBookEvent.ChapterMetadataRetrieved>,
    private val viewModel: ChaptersFragmentViewModel
): FlowCollector<OtherBookEvent.ChapterMetadataRetrieved> {

    override suspend fun emit(value: OtherBookEvent.ChapterMetadataRetrieved) {
        // The view model's bookId is read again at each event rather than captured once.
        if (value.chapterMetadata.bookId == viewModel.bookId) {
            collector.emit(value)
        }
    }
}
