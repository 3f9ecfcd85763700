/*
 * Calls handleShelvesUpdate on the player view model when a shelf event concerns the book being
 * played. Putting the book on a shelf and archiving it are filtered through invokeIfTheSameBookId.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import ru.calvovel.android.shelves.BookEventsListener

internal class PlayerViewModelBookEventsListenerClosure(
    private val viewModel: PlayerViewModel
) : BookEventsListener {
    override fun onPutBookToShelf(bookId: Long, newShelvesIds: List<Long>, prevShelvesIds: List<Long>) {
        viewModel.invokeIfTheSameBookId(bookId = bookId) {
            viewModel.handleShelvesUpdate()
        }
    }

    override fun onBookWasPutToArchive(bookId: Long, newShelvesIds: List<Long>, prevShelvesIds: List<Long>) {
        viewModel.invokeIfTheSameBookId(bookId = bookId) {
            viewModel.handleShelvesUpdate()
        }
    }

    /**
     * This event is matched by checking whether viewModel.bookId is in the shelf's new book list,
     * and shelfId is not read.
     */
    override fun onBooksOnShelfChanged(shelfId: Long, newBookIds: List<Long>) {
        if (newBookIds.contains(viewModel.bookId)) {
            viewModel.handleShelvesUpdate()
        }
    }
}
