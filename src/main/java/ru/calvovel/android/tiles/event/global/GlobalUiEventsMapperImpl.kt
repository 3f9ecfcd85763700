/*
 * Converts global events into UI effects for the current list of content items. map dispatches by
 * event family. Shelf changes go through a helper that finds the affected item and may attach
 * toast text built from string resources. Library errors become toasts unless their code is
 * excluded, and finished-state changes become mark-as-read effects. Everything else yields None.
 */
package ru.calvovel.android.tiles.event.global

import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.strings.R
import ru.calvovel.android.tiles.delegate.BookCompleteStatusEvent
import ru.calvovel.android.tiles.delegate.BookShelvesManagerEvent
import ru.calvovel.android.tiles.delegate.GlobalEvent
import ru.calvovel.android.tiles.delegate.LibraryObserverEvent
import ru.calvovel.android.tiles.event.UiEffect
import ru.calvovel.android.tiles.event.UiEffect.BookShelvesChanged
import ru.calvovel.android.tiles.event.UiEffect.BookWasPutToArchive
import ru.calvovel.android.tiles.event.UiEffect.MarkAsRead
import ru.calvovel.android.tiles.event.UiEffect.None
import ru.calvovel.android.tiles.event.UiEffect.ShowToast
import ru.calvovel.android.tiles.viewholder.model.ArtContent

class GlobalUiEventsMapperImpl(
    private val bookViewHolderProvider: BookViewHolderProvider,
    private val resourceProvider: ResourceProvider,
    private val shelfManager: BookShelvesManager
) : GlobalUiEventsMapper {

    /**
     * Asks the view-holder provider whether the item's hubId is archived, then formats the
     * matching string resource with the item's title.
     */
    private suspend fun getShelveToastText(content: ArtContent): String {
        val isArchived = bookViewHolderProvider.isArchiveBook(content.hubId)
        return if (isArchived) {
            resourceProvider.getString(R.string.book_card_moved_to_archive)
                .format(content.artNaming.title)
        } else {
            resourceProvider.getString(R.string.book_card_moved_to_shelf)
                .format(content.artNaming.title, "")
        }
    }

    private suspend fun handleBookShelvesManagerEvent(
        event: BookShelvesManagerEvent,
        items: List<ArtContent>
    ): UiEffect = when (event) {
        is BookShelvesManagerEvent.OnBookShelfChanged -> {
            // A shelf event for a book not in the list returns None from the whole function, so no
            // effect or toast is produced.
            val book = items.firstOrNull { it.hubId == event.bookId } ?: return None
            // True if any new shelf is not the not-in-list shelf. For example, [notInList.id]
            // gives false, and an empty list also gives false, so no toast text is built.
            val isArchiveMoved = event.newShelvesIds.any { it != shelfManager.getNotInListShelf().id }
            val text = if (isArchiveMoved) getShelveToastText(book) else null
            // The archive event yields BookWasPutToArchive and any other shelf change yields
            // BookShelvesChanged, with the same hubId and text.
            when (event) {
                is BookShelvesManagerEvent.OnPutBookToArchive -> BookWasPutToArchive(
                    bookId = book.hubId,
                    toastText = text
                )

                else -> BookShelvesChanged(
                    bookId = book.hubId,
                    toastText = text
                )
            }
        }

        else -> None
    }

    /**
     * Every branch in this method returns a non-null effect, with None for unmatched events.
     */
    override suspend fun map(event: GlobalEvent, items: List<ArtContent>): UiEffect? = when (event) {
        is BookShelvesManagerEvent -> handleBookShelvesManagerEvent(event, items)
        is LibraryObserverEvent -> when (event) {
            is LibraryObserverEvent.ErrorRequestStatusDidChange -> {
                // These error codes are not shown as a toast
                if (event.errorCode == 199997 ||
                    event.errorCode == 102066) None
                else ShowToast(text = event.errorMessage.orEmpty())
            }
            else -> None
        }

        is BookCompleteStatusEvent -> {
            when (event) {
                is BookCompleteStatusEvent.IsFinishedChanged -> {
                    // Carries the book id and its read flag unchanged into the effect. Progress
                    // changes produce no effect.
                    MarkAsRead(event.bookId, event.isRead)
                }
                is BookCompleteStatusEvent.ProgressChanged -> None
            }
        }

        else -> None
    }
}
