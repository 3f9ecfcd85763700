/*
 * Finishes a completed purchase for the chapter list. If the item id was queued by the download
 * button, it logs and starts the download and removes that id from the queue. Otherwise it emits
 * OpenReaderEvent for the parent webtoon and item. The casts of event rely on this block being
 * launched only from the OnPurchaseComplete branch of handleGlobalEvent.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.model.OpenReaderEvent
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.tiles.delegate.GlobalEvent
import ru.calvovel.android.tiles.delegate.PurchaseObserverEvent

internal class WebtoonChaptersViewModelHandleGlobalEventClosure2(
    private val model: WebtoonChaptersViewModel,
    private val event: GlobalEvent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (model.booksToDownloadAfterPurchase.contains((event as PurchaseObserverEvent.OnPurchaseComplete).itemId)) {
            // The purchase was made for download, not for reading
            model.logger.d(
                "Download book source webtoon chapters " + (event as PurchaseObserverEvent.OnPurchaseComplete).itemId
            )
            model.bookDownloader.downloadBook(
                (event as PurchaseObserverEvent.OnPurchaseComplete).itemId,
                SourceInternal.BookCard()
            )
            // The queue is rebuilt and reassigned rather than mutated in place, which matches how
            // onClick appends to it. Every copy of the id is removed.
            val list = model.booksToDownloadAfterPurchase.toMutableList()
            list.removeIf { it == (event as PurchaseObserverEvent.OnPurchaseComplete).itemId }
            model.booksToDownloadAfterPurchase = list
        } else {
            model.shootEvent(
                OpenReaderEvent(
                    model.parentWebtoonId,
                    (event as PurchaseObserverEvent.OnPurchaseComplete).itemId
                )
            )
        }
    }
}
