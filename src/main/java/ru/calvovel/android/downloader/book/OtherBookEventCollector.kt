/*
 * Routes each other-book event to LTBookDownloadManager. A RemovedFragment event calls
 * onFragmentDeleted with its book id, while ChapterMetadataRetrieved and ChapterFileRelinked
 * events are deliberately ignored.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.playerx.downloader.domain.models.OtherBookEvent

object OtherBookEventCollector : FlowCollector<OtherBookEvent> {
    override suspend fun emit(value: OtherBookEvent) {
        when (value) {
            is OtherBookEvent.RemovedFragment -> LTBookDownloadManager.onFragmentDeleted(value.bookId)
            is OtherBookEvent.ChapterMetadataRetrieved -> Unit
            is OtherBookEvent.ChapterFileRelinked -> Unit
        }
    }
}
