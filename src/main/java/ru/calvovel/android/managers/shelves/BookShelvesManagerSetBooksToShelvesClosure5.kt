package ru.calvovel.android.managers.shelves

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.core.models.BookShelf

// Applies the shelf change, then notifies listeners about the books now on that shelf
class BookShelvesManagerSetBooksToShelvesClosure5(
    val changedShelf: BookShelf,
    val changedShelfId: Long
) : suspend (CoroutineScope) -> Unit {

    /**
     * The change must be applied before reading the shelf's books, or listeners would get the book
     * list from before the change.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.applyShelfChange(changedShelf)
        val updatedBooks = BookShelvesManager.getBookIdsForShelf(changedShelfId)
        BookShelvesManager.notifyBooksOnShelfChanged(changedShelfId, updatedBooks)
    }
}
