/*
 * Wraps an event flow as a flow of chapter metadata events, routing the source through
 * ChapterMetadataFilterCollector bound to the view model.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.playerx.downloader.domain.models.OtherBookEvent

internal class ChaptersTabViewModelSpecialInlinedFilterClosure2(
    private val flow: Flow<OtherBookEvent>,
    private val model: ChaptersTabViewModel,
) : Flow<OtherBookEvent.ChapterMetadataRetrieved> {
    override suspend fun collect(collector: FlowCollector<OtherBookEvent.ChapterMetadataRetrieved>) {
        // The downstream collector receives only what the filter collector forwards, and each call
        // to collect starts a new collection of the source.
        flow.collect(
            ChapterMetadataFilterCollector(collector, model)
        )
    }
}
