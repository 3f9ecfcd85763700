/*
 * Removes a book from one shelf, passing the manager the list of shelves the book currently
 * belongs to, then sends a removal event to analytics. The caller always gets an empty handled
 * result.
 */
package ru.calvovel.android.ui.fragments.booklists.base.useCase

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.events.RemoveBookFromBookListClick
import ru.calvovel.android.analytic.manager.events.track
import ru.calvovel.android.core.models.analytic.getArtType
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.viewholder.model.ArtContent

class RemoveFromShelfUseCase(private val bookShelvesManager: BookShelvesManager,
                             private val analyticManager: AnalyticManager) {
    suspend operator fun invoke(item: ArtContent, shelfId: Long): EventHandledResult  {
        // The book's current shelf memberships are read first and handed to the manager together
        // with the target shelf id, so the removal works from the book's full membership list.
        val shelves = bookShelvesManager.getShelvesForBook(item.hubId)
            .toMutableList()
        bookShelvesManager.removeBookFromShelf(item.hubId, shelves, shelfId)
        analyticManager.track(
            RemoveBookFromBookListClick(
                item.hubId,
                item.bookInfo.getArtType()
            )
        )
        // No follow-up UI action is requested, so the result is always Empty.
        return EventHandledResult.Empty
    }
}
