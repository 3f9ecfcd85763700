/*
 * Suspend coroutine block that calls the view model's shelf manager with the captured book's
 * hubId.
 */
package ru.calvovel.android.playerx.ui.player

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

internal class PlayerXControlsViewModelOnRemoveBookFromAllListClickClosure1x1(
    private val viewModel: PlayerXControlsViewModel,
    private val book: DetailedBookDomain
) : suspend (CoroutineScope) -> Unit {

    // Moves the book to the "not in list" shelf
    override suspend fun invoke(scope: CoroutineScope) {
        // The shelf list holds one element, which is fetched from the same manager just before the
        // add call.
        viewModel.bookShelvesManager.addBookToShelves(
            book.hubId, listOf(viewModel.bookShelvesManager.getNotInListShelf())
        )
    }
}
