/*
 * Passes on chapter metadata events for the view model's own book and drops events for any other
 * book.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.playerx.downloader.domain.models.OtherBookEvent

internal class ChapterMetadataFilterCollector(
    private val collector: FlowCollector<OtherBookEvent.ChapterMetadataRetrieved>,
    private val model: ChaptersTabViewModel,
) : FlowCollector<OtherBookEvent> {
    override suspend fun emit(value: OtherBookEvent) {
        // Each incoming event is cast to the metadata type before the book check runs.
        val chapter = value as OtherBookEvent.ChapterMetadataRetrieved
        // The book id is compared against model.bookId as read at each emit.
        if (chapter.chapterMetadata.bookId == model.bookId) {
            collector.emit(chapter)
        }
    }
}
