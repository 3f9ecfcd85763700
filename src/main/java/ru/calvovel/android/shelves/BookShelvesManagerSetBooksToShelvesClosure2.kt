/*
 * Stores the given shelf ids as a book's shelves in local storage, reading only the book id from
 * the pair's first element.
 */
package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope

internal class BookShelvesManagerSetBooksToShelvesClosure2(
    private val bookToServerShelves: Pair<Long, List<Int>>,
    private val newShelvesIds: Set<Long>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.localStorage.setBookToShelves(
            bookToServerShelves.first,
            newShelvesIds
        )
    }
}
