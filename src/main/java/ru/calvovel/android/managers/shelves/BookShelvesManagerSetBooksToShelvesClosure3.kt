/*
 * Reports a book's shelf move by passing the pair's first element, along with the new and previous
 * shelf id sets turned into lists, to BookShelvesManager.
 */
package ru.calvovel.android.managers.shelves

import kotlinx.coroutines.CoroutineScope

class BookShelvesManagerSetBooksToShelvesClosure3(
    private val bookToServerShelves: Pair<Long, List<Int>>,
    private val newShelvesIds: Set<Long>,
    private val prevShelvesIds: Set<Long>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.notifyBookMovedToShelves(
            bookToServerShelves.first,
            newShelvesIds.toList(),
            prevShelvesIds.toList()
        )
    }
}
