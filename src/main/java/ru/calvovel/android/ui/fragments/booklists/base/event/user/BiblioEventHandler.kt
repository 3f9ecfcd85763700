package ru.calvovel.android.ui.fragments.booklists.base.event.user

import kotlinx.coroutines.withContext
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.shared.library.LibraryManager
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.viewholder.event.UserEvent

/**
 * The library links of a tile: cancels the book's pending library request, or shows why the
 * library refused it, with the date of the verdict.
 */
class BiblioEventHandler(
    private val biblioManager: LibraryManager,
    private val bookViewHolderProvider: BookViewHolderProvider,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) {
    suspend fun handle(event: UserEvent.BiblioEvent): EventHandledResult = when (event) {
        is UserEvent.BiblioEvent.CancelRequest -> {
            withContext(dispatcherProvider.io()) {
                biblioManager.cancelRequestBook(event.item.hubId)
            }
            EventHandledResult.Empty
        }

        is UserEvent.BiblioEvent.ShowRejectReason -> {
            val book = event.item.bookInfo
            withContext(dispatcherProvider.ui()) {
                bookViewHolderProvider.showRejectedReasonDialog(
                    book.libraryRejectedReason.orEmpty(),
                    book.libraryApproved.orEmpty()
                )
            }
            EventHandledResult.Empty
        }
    }
}
