/*
 * Flow of chapter-metadata events that, on each collect, collects the source through
 * ChapterMetadataFilterCollector, letting through only events whose metadata belongs to the view
 * model's current book.
 */
package ru.calvovel.android.chapterlist.ui.chapter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.playerx.downloader.domain.models.OtherBookEvent

internal class ChaptersFragmentViewModelSpecialInlinedFilterClosure2(
    private val source: Flow<OtherBookEvent.ChapterMetadataRetrieved>,
    private val viewModel: ChaptersFragmentViewModel
) : Flow<OtherBookEvent.ChapterMetadataRetrieved> {

    override suspend fun collect(collector: FlowCollector<OtherBookEvent.ChapterMetadataRetrieved>) {
        // Filtering adds no buffering, so upstream emission suspends while downstream handles each
        // event.
        source.collect(ChapterMetadataFilterCollector(collector, viewModel))
    }

}
