package ru.calvovel.android.managers.shelves

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.core.models.BookShelf

// Stores the changed shelf's book count in local storage
class BookShelvesManagerSetBooksToShelvesClosure4(
    val changedShelf: BookShelf
) : suspend (CoroutineScope) -> Unit {

    /**
     * The count is read from changedShelf when this runs, so any change to it made before then is
     * what gets stored.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.storage.updateShelfBookCount(changedShelf.id, changedShelf.booksCount)
    }
}
