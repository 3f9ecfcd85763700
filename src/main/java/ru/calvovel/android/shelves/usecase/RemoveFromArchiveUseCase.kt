/*
 * Puts a book onto the shelf returned by getNotInListShelf, passing that shelf as a one-element
 * list to addBookToShelves.
 */
package ru.calvovel.android.shelves.usecase

import ru.calvovel.android.shelves.BookShelvesManager

class RemoveFromArchiveUseCase(
    private val shelvesManager: BookShelvesManager
) {
    suspend operator fun invoke(bookHubId: Long) {
        val shelf = shelvesManager.getNotInListShelf()
        shelvesManager.addBookToShelves(bookHubId, listOf(shelf))
    }
}
