/*
 * Saves a book's new shelf membership: the pair's first element and newShelvesIds go to the
 * manager's shelvesLocalStorage.setBookToShelves.
 */
package ru.calvovel.android.managers.shelves

import kotlinx.coroutines.CoroutineScope

class BookShelvesManagerSetBooksToShelvesClosure2(
    private val bookToServerShelves: Pair<Long, List<Int>>,
    private val newShelvesIds: Set<Long>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.shelvesLocalStorage.setBookToShelves(
            bookToServerShelves.first,
            newShelvesIds
        )
    }
}
