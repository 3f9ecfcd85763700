package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.playerx.downloader.domain.models.OtherBookEvent

/** Passes on only the chapter metadata events of the view model's book. */
internal class ChapterMetadataRetrievedFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val viewModel: ChaptersTabViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be ChapterMetadataRetrieved: any other type throws ClassCastException
        // here before the book id is checked.
        if ((value as OtherBookEvent.ChapterMetadataRetrieved).chapterMetadata.bookId == viewModel.bookId) {
            collector.emit(value)
        }
    }
}
