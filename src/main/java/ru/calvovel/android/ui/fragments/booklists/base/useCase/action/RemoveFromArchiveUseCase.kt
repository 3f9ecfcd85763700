/*
 * Takes a book out of the archive by adding its hubId to the not-in-list shelf from
 * BookShelvesManager, then returns an empty Common result with no UI effect.
 */
package ru.calvovel.android.ui.fragments.booklists.base.useCase.action

import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.viewholder.model.ArtContent

class RemoveFromArchiveUseCase(
    private val shelvesManager: BookShelvesManager
) {
    suspend operator fun invoke(item: ArtContent): EventHandledResult {
        val bookId = item.hubId
        val bookShelf = shelvesManager.getNotInListShelf()
        shelvesManager.addBookToShelves(bookId = bookId, modifiedShelvesList = listOf(bookShelf))
        return EventHandledResult.Common()
    }
}
