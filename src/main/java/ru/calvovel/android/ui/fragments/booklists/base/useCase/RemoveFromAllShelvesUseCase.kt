/*
 * Handles a remove-from-shelves action by assigning the tile's book to the shelf returned by
 * getNotInListShelf, then tracking the click with the book's id and art type. Returns
 * EventHandledResult.Empty, so the caller gets no result to act on.
 */
package ru.calvovel.android.ui.fragments.booklists.base.useCase

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.events.RemoveBookFromBookListClick
import ru.calvovel.android.analytic.manager.events.track
import ru.calvovel.android.core.models.analytic.getArtType
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.viewholder.model.ArtContent

class RemoveFromAllShelvesUseCase(
    private val bookShelvesManager: BookShelvesManager,
    private val analyticManager: AnalyticManager,
) {

    /**
     * Suspends for the shelf lookup and update; tracking runs only after addBookToShelves returns,
     * so an exception there propagates and no event is sent.
     */
    suspend operator fun invoke(item: ArtContent): EventHandledResult {
        val id: Long = item.hubId
        val shelf = bookShelvesManager.getNotInListShelf()
        bookShelvesManager.addBookToShelves(id, listOf(shelf))

        analyticManager.track(
            RemoveBookFromBookListClick(
                bookId = item.hubId,
                artType = item.bookInfo.getArtType()
            )
        )

        return EventHandledResult.Empty
    }
}
