/*
 * Presents a flow of book events as a flow typed to chapter-metadata-retrieved events, with
 * ChapterMetadataFilterCollector handling each source event on the downstream's behalf.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.playerx.downloader.domain.models.OtherBookEvent

class ChapterMetadataFilterFlow(
    private val source: Flow<OtherBookEvent>,
    private val viewModel: ChaptersTabViewModel
) : Flow<OtherBookEvent.ChapterMetadataRetrieved> {
    override suspend fun collect(collector: FlowCollector<OtherBookEvent.ChapterMetadataRetrieved>) {
        // Each collect call starts its own collection of the source, with a fresh collector
        // wrapping the given downstream one.
        source.collect(ChapterMetadataFilterCollector(collector, viewModel))
    }
}
